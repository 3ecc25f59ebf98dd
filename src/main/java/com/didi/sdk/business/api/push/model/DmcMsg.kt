package com.didi.sdk.business.api.push.model

import com.didi.sdk.business.api.dmc.DmcMessage

/** The DMC message under the name the listeners use. */
typealias DmcMsg<T> = DmcMessage<T>
