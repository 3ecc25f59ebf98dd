package com.peltelin.driver.order_serving.serving.component.recommendpsg.presenter

/** Drives the recommended-passenger view. */
class RecommendPsgPresenter
