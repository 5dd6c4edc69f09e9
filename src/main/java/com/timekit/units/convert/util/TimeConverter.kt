package com.timekit.units.convert.util

/** Time unit conversion. */
object TimeConverter {
    fun toMillis(seconds: Long): Long = seconds * 1000L
}
