/*
 * Holds one shared compile-time constant, ADDRESS_EDIT_VIEW_COUNT, fixed at 2.
 */
package com.sdk.address.waypointV6

object WayPointConstantV6 {
    const val ADDRESS_EDIT_VIEW_COUNT = 2
}
