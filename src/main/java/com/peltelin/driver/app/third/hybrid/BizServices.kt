package com.peltelin.driver.app.third.hybrid

import com.didi.sdk.business.api.WebServiceInitConfig

/** The mode-setting service that web pages reach. */
class BizModeSettingService : WebServiceInitConfig.ModeSettingService

/** The on-line service that web pages reach. */
class BizOnlineService : WebServiceInitConfig.OnlineService
