package com.peltelin.driver.order_serving.serving.component.drunkreport.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** The answer to a drunk-passenger report: the text to show the driver. */
class DrunkReportResult : BaseNetResponse() {
    var data: Data? = null

    /**
     * Both data and its text may be null on a reply without them.
     */
    class Data(val text: String?)
}
