package com.didi.sdk.business.core.sfc.home.model.event

/** The list filter "only orders I can take" was pressed. */
class FilterReceiveEvent
