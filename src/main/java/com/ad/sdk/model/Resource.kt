package com.ad.sdk.model

/** A result with its status (0 done, 1 failed), a message and, where there is one, its data. */
class Resource<T>(val status: Int, val message: String?, val data: T? = null)
