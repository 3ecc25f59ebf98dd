/*
 * Describes one guidance maneuver: fixed Chinese instruction phrases, lane, toll, link and guide
 * lists, and display texts. setTollMode keeps tollMode and its display text tollText in step.
 * equals looks only at toll mode, cache limit, code, five texts and the nextLinks and links lists;
 * branch and turn guides, lanes, toll zones, exit links, description, subtitle, index and the
 * current link play no part. hashCode agrees with equals because it hashes only fields that equals
 * also requires to match.
 */
package com.didi.hawiinav.route.segment;

import com.didi.hawiinav.core.model.car.LaneInfo;
import com.didi.hawiinav.core.model.car.RouteLink;
import com.didi.hawiinav.core.model.car.TollInfo;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.Objects;

public class TrafficGuide extends GuideBase {

    /**
     * Instruction phrases exposed as constants; nothing in this class reads them.
     */
    public static final String enterAuxRoad = "进入辅路";
    public static final String enterLeftFork = "进入左岔路";
    public static final String leftUTurn = "左后转";
    public static final String turnLeft = "左转";
    public static final String driveLeftAhead = "向左前方行驶";
    public static final String rightUTurn = "右后转";
    public static final String exitRoundabout = "出环岛";
    public static final String enterRightFork = "进入右岔路";
    public static final String exitMainRoad = "出主路";
    public static final String driveRightAhead = "向右前方行驶";
    public static final String keepRight = "靠右";
    public static final String driveRightBehind = "向右后方行驶";
    public static final String turnLeftAround = "左转调头";
    public static final String enterMainRoad = "进入主路";

    /**
     * guideType starts at 0, which equals this value.
     */
    public static final int TYPE_NONE = 0;



    public static final String keepLeft = "靠左";
    public static final String slightLeft = "偏左转";
    public static final String slightRight = "偏右转";



    public static final String enterRoundabout = "进入环岛";
    public static final String enterMiddleFork = "进入中间岔路";
    public static final String driveLeftBehind = "向左后方行驶";
    public static final String destination = "终点";
    public static final String turnRight = "右转";


    /**
     * setTollMode maps this mode to the full-road toll text.
     */
    public static final int CHARGE_FULL = 1;
    public static final String straight = "直行";
    public static final String viaPoint = "途经点";

    /**
     * setTollMode maps this mode to the partial-road toll text.
     */
    public static final int CHARGE_PARTIAL = 2;
    public static final String startPoint = "起点";
    public ArrayList<com.didi.hawiinav.core.model.car.GuideInfo> branchGuides;

    public int stepIndex;

    public String guideText;

    public ArrayList<com.didi.hawiinav.core.model.car.GuideInfo> turnGuides;

    public String description;

    public ArrayList<LaneInfo> laneInfos;

    public int guideType;

    public ArrayList<LinkInfo> nextLinks;

    public ArrayList<LinkInfo> links;

    public ArrayList<LinkInfo> exitLinks;

    public ArrayList<TollInfo> tollZones;
    /**
     * Writing this field directly does not update tollText; setTollMode changes both.
     */
    public int tollMode = 0;//1全路段收费，2部分路段收费

    public String arrowText = "";
    public int cacheLimit;
    public String iconText = "";
    public String roadSign = "";
    public String signText = "";

    public boolean hasToll = false;

    public void setTollMode(int tollMode) {
        this.tollMode = tollMode;
        // Any mode other than 1 or 2, including the default 0, sets the text to empty.
        if(tollMode == CHARGE_FULL){
            tollText = "全路段收费";
        }
        else if(tollMode == CHARGE_PARTIAL){
            tollText = "部分路段收费";
        }
        else{
            tollText = "";
        }
    }

    /**
     * Field initializers run at construction whatever their position, so this starts empty until
     * setTollMode runs.
     */
    public String tollText = "";

    /**
     * Private and left out of equals and hashCode.
     */
    private RouteLink currentLink;

    public void setCurrentLink(RouteLink currentLink) {
        this.currentLink = currentLink;
    }

    public RouteLink getCurrentLink() {
        return currentLink;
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

    public void readExtras(DataInputStream dis) throws Exception {

    }

    /**
     * Compares toll mode, cache limit, code and five texts, then nextLinks and links element by
     * element in order. Throws NullPointerException if any compared text field of the target is
     * null. hashCode takes the same scalar and text fields, so equal guides hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof TrafficGuide) {
            TrafficGuide target = (TrafficGuide) o;
            // Any scalar or text mismatch returns false before either link list is examined.
            if (!(target.tollMode == this.tollMode && target.cacheLimit == this.cacheLimit
                    && target.code == this.code && target.iconText.equals(this.iconText)
                    && target.arrowText.equals(this.arrowText) && target.roadSign.equals(this.roadSign)
                    && target.signText.equals(this.signText) && target.title.equals(this.title))) {
                return false;
            }

            // nextLinks
            if (target.nextLinks != null && this.nextLinks != null) {
                // Example: two elements against three returns false at once.
                if (target.nextLinks.size() != this.nextLinks.size()) {
                    return false;
                }
                int size = target.nextLinks.size();
                for (int i = 0; i < size; i++) {
                    LinkInfo a = target.nextLinks.get(i);
                    LinkInfo b = this.nextLinks.get(i);

                    // Two nulls at one position match; a null against a non-null fails.
                    if (a == null && b == null) continue;
                    // The identifier check runs before equals, so a link on the target side with a
                    // null identifier throws NullPointerException.
                    if (a != null && b != null && a.identifier.equals(b.identifier)
                            && a.equals(b)) {
                        continue;
                    }
                    return false;
                }
            }

            // links
            if (target.links != null && this.links != null) {
                // Same null and size rules as nextLinks.
                if (target.links.size() != this.links.size()) {
                    return false;
                }
                int size = target.links.size();
                for (int i = 0; i < size; i++) {
                    LinkInfo a = target.links.get(i);
                    LinkInfo b = this.links.get(i);

                    // Same element rule as nextLinks: position by position, nulls match only
                    // nulls.
                    if (a == null && b == null) continue;
                    if (a != null && b != null && a.identifier.equals(b.identifier)
                            && a.equals(b)) {
                        continue;
                    }
                    return false;
                }
            }

            // Reached only when every applicable comparison passed.
            return true;
        } else {
            // GuideBase keeps Object's identity equals, and a non-TrafficGuide cannot be this
            // object, so this returns false.
            return super.equals(o);
        }
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts null texts, so hashing does not throw where equals would.
        return Objects.hash(tollMode, cacheLimit, code, iconText, arrowText, roadSign, signText, title);
    }
}
