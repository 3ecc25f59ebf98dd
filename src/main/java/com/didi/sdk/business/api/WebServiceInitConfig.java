package com.didi.sdk.business.api;

/**
 * The app services that web pages reach through the web container.
 */
public interface WebServiceInitConfig {

    /** Mode settings (order preferences) for pages that change them. */
    interface ModeSettingService {
    }

    /** The driver's on-line state for pages that show or change it. */
    interface OnlineService {
    }

    /**
     * UrlRouter.init takes this config but keeps neither service.
     */
    ModeSettingService getModeSettingService();

    OnlineService getOnlineService();
}
