/*
 * Extends IMServiceProvider.OrderInfo and ServingApi.ServingOrder with order accessors: boolean
 * flags, text, points of interest, a count and a priority. It redeclares getServingMode and
 * getServingLevel from a parent type. It also carries a few int constants.
 */
package com.didi.sdk.business.api.serving.order;

import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.ServingApi;

import java.util.List;

public interface ServingProvider extends IMServiceProvider.OrderInfo,
                                         ServingApi.ServingOrder {

    boolean isFlag1();

    boolean isFlag2();

    boolean isFlag3();

    boolean isFlag4();

    boolean isFlag5();

    MapServiceProvider.Poi getPoi1();

    List<MapServiceProvider.Poi> getPoiList();

    int VALUE_0 = 0;

    boolean isFlag6();

    boolean isFlag7();

    int getCount();

    boolean isFlag8();

    String getText1();

    String getText2();

    boolean isFlag9();

    boolean isFlag10();

    boolean isFlag11();

    int VALUE_1_A = 1;

    MapServiceProvider.Poi getPoi2();

    boolean isFlag12();

    boolean isFlag13();

    boolean isFlag14();

    String getText3();

    boolean isFlag15();

    boolean isFlag16();

    @Override
    int getServingMode();

    boolean isFlag17();

    boolean isFlag18();

    @Override
    int getServingLevel();

    /**
     * Equal to VALUE_1_A, so a value of 1 cannot tell the two constants apart.
     */
    int VALUE_1_B = 1;

    int getPriority();

    boolean isFlag19();

    boolean isFlag20();

}
