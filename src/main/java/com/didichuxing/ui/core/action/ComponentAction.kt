/*
 * Action that hands its stored JSON and the callback to a component's update.
 */
package com.didichuxing.ui.core.action

import com.didichuxing.ui.core.UIComponent
import org.json.JSONObject

open class ComponentAction(private val mJSON: JSONObject?) : UIAction {

    override fun execute(
        component: UIComponent?,
        callback: UIComponent.UIClickCallback?
    ) {
        // A null component makes this a no-op, while null JSON is still passed through.
        component?.update(mJSON, callback)
    }
}
