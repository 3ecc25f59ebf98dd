package com.peltelin.driver.order_serving.carpool.model

/** One stop of a carpool trip's route plan, by order. */
class NRoutePlanData(val oid: String?)
