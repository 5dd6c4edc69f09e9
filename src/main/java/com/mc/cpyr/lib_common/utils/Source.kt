/*
 * Reward sources; desp returns the constant's name, so SUSPENSE gives the text SUSPENSE.
 */
package com.mc.cpyr.lib_common.utils

/**
 * 奖励的来源（desp 为来源的说明）
 */
enum class Source {
    SUSPENSE;

    val desp: String get() = name
}
