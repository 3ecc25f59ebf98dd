package com.didi.speech.res.store

/** A text-to-speech resource and the file it lives in. */
class TTSRes(val resType: String, val path: String)
