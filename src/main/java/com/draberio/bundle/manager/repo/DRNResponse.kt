package com.draberio.bundle.manager.repo

/** A bundle server answer: code 0 with its data. */
class DRNResponse<T>(val code: Int = -1, val message: String? = null, val data: T? = null)
