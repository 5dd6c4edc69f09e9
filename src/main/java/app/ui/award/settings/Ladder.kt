package app.ui.award.settings

import kotlin.ranges.IntRange

/** Reward tiers; each item is the range a random reward is drawn from. */
interface Ladder {

    fun indexFor(b: Float): Int

    fun multiplierFor(b: Float): Int

    fun getItems(): List<IntRange>
}
