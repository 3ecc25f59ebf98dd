/*
 * Counts retries of a request against a cap that a remote toggle config sets and can change while
 * the manager lives. The constructor subscribes to the toggle; callers check needRetry, call retry
 * after each attempt and call retryFinish to reset the count.
 */
package com.peltelin.driver.order_serving.serving.util

import com.didi.sdk.business.api.ToggleConfigs
import com.didichuxing.apollo.sdk.ApolloInfo

/**
 * 请求重试管理者
 */
class ReqRetryManager(apolloName: String, retryTimesApolloKey: String) {

    @Volatile
    private var currentRetryCount = 0
    @Volatile
    private var retryMaxCount = 0

    init {
        ToggleConfigs.getInstance().observe(apolloName) {
            updateRetryMaxCount(this, retryTimesApolloKey, it)
        }
    }

    companion object {

        private const val NO_RETRY_MAX_COUNT = 0
        private const val DEFAULT_RETRY_MAX_COUNT = 5

        private fun updateRetryMaxCount(reqRetryManager: ReqRetryManager,
            retryTimesApolloKey: String, apolloInfo: ApolloInfo) {
            // A disallowed toggle sets the cap to 0, so needRetry is false from the start; an
            // allowed one without the key falls back to 5.
            reqRetryManager.retryMaxCount = if (apolloInfo.isAllowed()) {
                apolloInfo.getParams().getParam(
                    retryTimesApolloKey,
                    DEFAULT_RETRY_MAX_COUNT
                )
            } else {
                NO_RETRY_MAX_COUNT
            }
        }
    }

    fun retry() {
        currentRetryCount ++
    }

    /**
     * With a cap of 5, this holds for counts 0 through 4, allowing five retries before a reset.
     */
    fun needRetry() = currentRetryCount < retryMaxCount

    fun retryFinish() {
        currentRetryCount = 0
    }

}
