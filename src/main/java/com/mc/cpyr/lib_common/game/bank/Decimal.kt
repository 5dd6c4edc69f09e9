/*
 * Number of decimal places kept for wallet amounts, from zero to three.
 */
package com.mc.cpyr.lib_common.game.bank

/**
 * 钱包金额的小数位数（unit 为保留的位数）
 */
enum class Decimal(val unit: Int) {
    ZERO_DECIMAL(0), ONE_DECIMAL(1), TWO_DECIMAL(2), THREE_DECIMAL(3)
}
