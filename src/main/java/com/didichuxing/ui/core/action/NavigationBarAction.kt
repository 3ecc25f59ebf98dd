/*
 * Reuses ComponentAction as is, so execute forwards this JSON to the component.
 */
package com.didichuxing.ui.core.action

import org.json.JSONObject

class NavigationBarAction(private val mJSON: JSONObject?) : ComponentAction(mJSON)
