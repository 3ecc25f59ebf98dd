/*
 * Passes its JSON to ComponentAction unchanged and adds no behavior of its own.
 */
package com.didichuxing.ui.core.action

import org.json.JSONObject

class BottomBarAction(private val mJSON: JSONObject?) : ComponentAction(mJSON)
