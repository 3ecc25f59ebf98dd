/*
 * A route element naming a link, with a level that starts at 0 and four kind constants numbered
 * one to four. It implements stream serialization.
 */
package com.didi.hawiinav.route.segment;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class LinkInfo extends RouteElement implements com.didi.hawiinav.common.serialize.StreamSerializable {
    public static final int KIND_ONE = 1;
    public static final int KIND_TWO = 2;
    public static final int KIND_THREE = 3;
    public static final int KIND_FOUR = 4;
    /**
     * No default, so it stays null until assigned.
     */
    public String name;
    public int level = 0;
    /**
     * 序列化过程
     * */
    @Override
    public void writeTo(DataOutputStream dos) throws Exception {

    }

    /**
     * 反序列化过程
     * */
    @Override
    public void readFrom(DataInputStream dis) throws Exception {

    }
}
