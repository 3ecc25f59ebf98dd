package com.peltelin.driver.order_serving.serving.component.scenecard.view

import android.content.Context
import android.widget.TextView
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.scenecard.model.SceneCardResponse
import com.peltelin.driver.order_serving.serving.component.scenecard.presenter.SceneCardPresenter

/** The serving page's scene card: shown or hidden as its presenter says, holding the card it was given. */
class SceneCardView(context: Context) : TextView(context), ISceneCardView {
    private var cardPresenter: SceneCardPresenter? = null
    private var card: SceneCardResponse.Data? = null

    init {
        setText(R.string.order_serving_scene_card)
        // Hidden until the presenter calls setViewVisible, which takes a View visibility constant
        // such as VISIBLE or GONE.
        visibility = GONE
    }

    override fun setSceneCardInfo(info: SceneCardResponse.Data?) {
        // The card is only kept; the shown text stays the string set at creation.
        card = info
    }

    override fun setPresenter(presenter: SceneCardPresenter?) {
        cardPresenter = presenter
    }

    override fun setViewVisible(visibleValue: Int) {
        visibility = visibleValue
    }
}
