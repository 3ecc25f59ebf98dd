package com.peltelin.driver.order_serving.tripend.component.evaluate.interfaces

/** Told when the feedback form was sent. */
interface SubCommitListener {
    /**
     * Carries no data, so the listener must already know which form was sent.
     */
    fun onSubmitCommit()
}
