package com.didi.speech.res.consts

object SpeechResFile {

    /**
     * The root dir to store speech resources
     */
    const val RES_ROOT_DIR = "speech_res"

}
