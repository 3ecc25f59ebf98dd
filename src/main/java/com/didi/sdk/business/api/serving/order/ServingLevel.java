/*
 * Declares three consecutive integer levels, 0 through 2, as constants.
 */
package com.didi.sdk.business.api.serving.order;

public interface ServingLevel {

    int LEVEL_0 = 0;

    int LEVEL_1 = 1;

    int LEVEL_2 = 2;

}
