package com.didi.sdk.business.core.home.component.widgets.banner

import com.didi.sdk.business.api.AppContextProvider
import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.home.model.HomeCenterDialogModel

/** Shows the home centre dialogs that pushes bring, on the screen on top. */
object HomeDmcDialogManager {
    @JvmStatic
    fun show(model: HomeCenterDialogModel?) {
        // A null model shows nothing.
        model ?: return
        val info = DialogServiceProvider.DialogInfo().apply {
            title = model.title
            message = model.content
            showTime = model.showTime
            // Buttons keep the server's order. A null list gives a dialog without buttons.
            model.buttons.orEmpty().forEach { b ->
                button.add(DialogServiceProvider.DialogInfo.DialogButtonInfo().apply {
                    text = b.text
                    scheme = b.url
                    is_highlight = b.highlight
                })
            }
        }
        // With no activity on top, the dialog is dropped, not queued.
        val top = AppContextProvider.getInstance().topActivity ?: return
        DialogManager.getInstance().showCommonDialog(top, info)
    }
}
