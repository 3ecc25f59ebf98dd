package com.didi.speech.res.store

/** A voice-assistant resource and the file it lives in. */
class AssistantRes(val resType: String, val path: String)
