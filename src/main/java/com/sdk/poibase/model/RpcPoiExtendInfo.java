package com.sdk.poibase.model;

import java.io.Serializable;

/** What else a POI allows: entering the drop-off confirm page. */
public class RpcPoiExtendInfo implements Serializable {
    /**
     * The Java default is false, so a POI built without this value never allows that page.
     */
    public boolean enableEnterConfirmDropOffPage;
}
