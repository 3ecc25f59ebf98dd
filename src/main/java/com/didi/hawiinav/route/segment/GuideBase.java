/*
 * Holds a guide's title, subtitle, integer code and index behind getters and setters, and
 * implements the stream serialization interface. Title and subtitle start as empty strings rather
 * than null.
 */
package com.didi.hawiinav.route.segment;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class GuideBase implements com.didi.hawiinav.common.serialize.StreamSerializable {

    /**
     * Public as well as exposed by accessors; TrafficGuide.equals and hashCode read it directly.
     */
    public String title = "";
    protected String subtitle = "";
    protected int code;
    protected int index;

    public String getTitle() {
        return title;
    }

    public void setTitle(String guideTitle) {
        this.title = guideTitle;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String guideSubtitle) {
        this.subtitle = guideSubtitle;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int guideCode) {
        this.code = guideCode;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }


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
