/*
 * View contract for the scene card: it receives card data that may be null, a reference to its
 * SceneCardPresenter that may also be null, and an integer visibility value.
 */
package com.peltelin.driver.order_serving.serving.component.scenecard.view

import com.didi.sdk.business.view.base.IView
import com.peltelin.driver.order_serving.serving.component.scenecard.model.SceneCardResponse
import com.peltelin.driver.order_serving.serving.component.scenecard.presenter.SceneCardPresenter

interface ISceneCardView : IView {

    fun setSceneCardInfo(info: SceneCardResponse.Data?)

    fun setPresenter(presenter: SceneCardPresenter?)

    fun setViewVisible(visibleValue: Int)
}
