/*
 * Maps a PoiSelectParam's entranceDepartureConfirmPageType to a confirm entrance page name, keeps
 * one process-wide page type in a static field, and defines request codes 101 through 107.
 */
package com.sdk.address.util;

import com.sdk.poibase.PoiSelectParam;

public class ConfirmPageResolver {

    public static final int REQUEST_CODE_101 = 101;

    public static final int REQUEST_CODE_102 = 102;

    public static final int REQUEST_CODE_103 = 103;

    public static final int REQUEST_CODE_104 = 104;

    public static final int REQUEST_CODE_105 = 105;

    public static final int REQUEST_CODE_106 = 106;

    public static final int REQUEST_CODE_107 = 107;

    /**
     * Holds -1 until setCurrentPageType runs, and all callers share this one static value.
     */
    private static int mCurrentPageType = -1;

    public static void setCurrentPageType(int pageType) {
        mCurrentPageType = pageType;
    }

    public static int getCurrentPageType() {
        return mCurrentPageType;
    }

    /**
     * Types 1 to 4 replace the value with a fixed name. Any other type, such as 0 or 5, returns
     * param.confirmEntrancePage as is, null included, and a null param throws
     * NullPointerException.
     */
    public static String resolveConfirmEntrancePage(PoiSelectParam param) {
        String confirmEntrancePage = param.confirmEntrancePage;
        if (param.entranceDepartureConfirmPageType == 1) {
            confirmEntrancePage = "startdestination";
        } else if (param.entranceDepartureConfirmPageType == 2) {
            confirmEntrancePage = "checkpage";
        } else if (param.entranceDepartureConfirmPageType == 3) {
            confirmEntrancePage = "orderblock";
        } else if (param.entranceDepartureConfirmPageType == 4) {
            confirmEntrancePage = "airportpage";
        }
        return confirmEntrancePage;
    }

}
