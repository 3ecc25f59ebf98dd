/*
 * Loads an order's scene card and shows or hides the card view based on the result. Call setView,
 * then onCreatePage to give the view this presenter, then getSceneCardInfo. The card is shown only
 * for a non-null response with errno 0; otherwise it is hidden. Every view call goes through the
 * nullable mView, so after onDestroyPage any late callback does nothing.
 */
package com.peltelin.driver.order_serving.serving.component.scenecard.presenter

import android.content.Context
import android.view.View
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.order_serving.serving.component.scenecard.model.SceneCardResponse
import com.peltelin.driver.order_serving.serving.component.scenecard.net.SceneCardRequest
import com.peltelin.driver.order_serving.serving.component.scenecard.view.ISceneCardView

class SceneCardPresenter(context: Context) {
    private var mView: ISceneCardView? = null

    fun setView(view: ISceneCardView) {
        mView = view
    }

    fun onCreatePage() {
        mView?.setPresenter(this)
    }

    /**
     * Drops mView, so callbacks still in flight no longer reach the destroyed view.
     */
    fun onDestroyPage() {
        mView = null
    }

    fun getSceneCardInfo(oid: String) {
        // Each call creates a new SceneCardRequest.
        SceneCardRequest().getSceneCard(
            oid,
            object : NetRequestCallback<SceneCardResponse> {
                override fun onReceiveResponse(
                    s: String?,
                    response: SceneCardResponse?
                ) {
                    // For example, errno 3 hides the card and skips setSceneCardInfo, so data is
                    // only set on success.
                    if (response == null || response.errno != 0) {
                        mView?.setViewVisible(View.GONE)
                        return
                    }
                    //需要展示
                    mView?.setViewVisible(View.VISIBLE)
                    mView?.setSceneCardInfo(response.data)
                }

                override fun onReceiveError(requestId: String?, error: BaseNetResponse?) {
                    // A network failure hides the card, the same as a bad response.
                    mView?.setViewVisible(View.GONE)
                }
            }
        )
    }
}
