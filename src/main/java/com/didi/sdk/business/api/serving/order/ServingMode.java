/*
 * Declares three consecutive integer modes, 0 through 2, as constants.
 */
package com.didi.sdk.business.api.serving.order;

public interface ServingMode {

    int MODE_0 = 0;

    int MODE_1 = 1;

    int MODE_2 = 2;

}
