package app.core.internal.common

import com.lib.tools.WeightRandom

/** WeightRandom under the names the award presenter gives it. */
class WeightedPicker<T> : WeightRandom<T>() {
    class WeightedItem<T>(value: T?) : WeightRandom.Item<T>(value)

    fun addItem(item: WeightedItem<T>, weight: Int) = add(item, weight)

    @Suppress("UNCHECKED_CAST")
    fun pick() = random() as WeightedItem<T>
}
