package com.lib.tools

import app.core.internal.common.WeightedPool

/** WeightedPool under the names the lucky wheel and the scratch card give it. */
class WeightRandom<T> : WeightedPool<T>() {

    class Item<T>(value: T) : WeightedPool.WeightedItem<T>(value)

    fun add(item: Item<T>, weight: Int) = addItem(item, weight)

    @Suppress("UNCHECKED_CAST")
    fun random() = pick() as Item<T>
}
