/*
 * Declares what the RecommendPsg card view must accept: the presenter that drives it, the response
 * data to render, and an Int visibility value.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.view

import com.didi.sdk.business.view.base.IView
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgResponse
import com.peltelin.driver.order_serving.serving.component.recommendpsg.presenter.RecommendPsgPresenter

interface IRecommendPsgView : IView {
    fun setPresenter(presenter: RecommendPsgPresenter?)

    fun setRecommendInfo(info: RecommendPsgResponse.Data)

    fun setViewVisible(visibleValue: Int)
}
