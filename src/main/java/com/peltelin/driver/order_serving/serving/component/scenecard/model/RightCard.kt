package com.peltelin.driver.order_serving.serving.component.scenecard.model

import java.io.Serializable

/** The card at the right of the serving page for the order's scene. */
class RightCard : Serializable
