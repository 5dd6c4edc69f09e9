/*
 * Draws scratch-card award types from one weighted picker that the repository keeps for its whole
 * life. GOLD has weight 3 and PIECE has weight 1.
 */
package com.mc.cpyr.scratch.data

import com.lib.tools.WeightRandom
import com.mc.cpyr.lib_common.dialog.GameAwardType

/**
 * 刮刮乐的奖：按权重抽金币或碎片
 */
class ScratchRepository {

    class AwardPicker {
        private val random = WeightRandom<GameAwardType>().apply {
            add(WeightRandom.Item(GameAwardType.GOLD), 3)
            add(WeightRandom.Item(GameAwardType.PIECE), 1)
        }

        fun next(): GameAwardType = random.pickValue()
    }

    val awardPicker = AwardPicker()
}
