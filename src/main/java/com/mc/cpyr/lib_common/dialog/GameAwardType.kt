/*
 * Award kinds a game dialog can give: GOLD or PIECE.
 */
package com.mc.cpyr.lib_common.dialog

/**
 * 游戏奖励的种类：金币或碎片
 */
enum class GameAwardType {
    GOLD, PIECE
}
