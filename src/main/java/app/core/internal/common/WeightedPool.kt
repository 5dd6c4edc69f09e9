/*
 * Holds items with positive integer weights and picks one at random, with probability proportional
 * to its weight. addItem skips any weight of zero or less and adds the rest to totalWeight. pick
 * draws a number in [0, totalWeight) and walks the list from the end, summing weights until the
 * draw falls inside one item's range. The Random instance is seeded from the clock on first use.
 */
package app.core.internal.common

import android.content.res.Resources
import app.util.text.strings.basic.TextDecoder
import java.util.ArrayList
import java.util.Random
import shared.strings.ByteStrings

open class WeightedPool<T> {

    val random by lazy { Random(System.currentTimeMillis()) }
    var totalWeight: Int = 0
    val items = ArrayList<WeightedItem<T>>(8)

    open class WeightedItem<T>(val value: T) {
        var weight: Int = 0
        // Equality and hashCode use the value only, so weight is ignored.
        override fun equals(other: Any?): Boolean = this === other || (other is WeightedItem<*> && value == other.value)
        override fun hashCode(): Int = value?.hashCode() ?: 0
        override fun toString(): String {
            val builder = StringBuilder().append(ByteStrings.decode(byteArrayOf(), 222)).append(value)
            return TextDecoder.appendDecoded(byteArrayOf(-4), 213, builder)
        }
    }

    fun pick(): WeightedItem<T> {
        // An empty pool throws rather than returning null.
        if (items.isEmpty()) throw Resources.NotFoundException(ByteStrings.decode(byteArrayOf(), 52))
        // For example, with weights [2, 3] and a total of 5, draws 0 to 2 return the last item and
        // draws 3 to 4 return the first.
        val target = random.nextInt(totalWeight)
        var cumulative = 0
        for (i in items.indices.reversed()) {
            val item = items[i]
            when {
                target < item.weight + cumulative -> return item
                else -> cumulative += item.weight
            }
        }
        return items.last()
    }

    fun pickValue(): T = pick().value

    fun addItem(item: WeightedItem<T>, weight: Int): WeightedPool<T> {
        // A rejected weight leaves the pool unchanged but still returns it, so chained calls keep
        // working.
        if (weight <= 0) return this
        item.weight = weight
        totalWeight += weight
        items += item
        return this
    }
}
