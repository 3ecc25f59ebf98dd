package com.peltelin.driver.app.third.audiorecorder

/** The parameters of the loaded recording config, sent with every recording upload. */
object AudioRecordConfigHolder {
    @Volatile
    var params: Map<String, Any?> = emptyMap()
        private set

    fun update(bizParams: Map<String, Any?>?, extraParams: Map<String, Any?>?) {
        // On a duplicate key extraParams wins. A null map counts as empty. The whole map is
        // swapped at once, so readers see the old one or the new one.
        params = bizParams.orEmpty() + extraParams.orEmpty()
    }
}
