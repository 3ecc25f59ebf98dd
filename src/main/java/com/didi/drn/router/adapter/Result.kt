package com.didi.drn.router.adapter

/** How opening a DRN page ended: code 0 when it opened, with a message otherwise. */
class Result(val code: Int, val message: String? = null)
