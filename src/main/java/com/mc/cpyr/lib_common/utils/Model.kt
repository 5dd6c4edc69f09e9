/*
 * Game module choices, where NONE means that no module is open.
 */
package com.mc.cpyr.lib_common.utils

/**
 * 当前的玩法模块（序号 1..3 依次为转盘、成语、刮刮卡）
 */
enum class Model {
    NONE, LOTTERY, PHRASE, SCRATCH
}
