package com.lib.tools

import java.util.Random

/**
 * 按权重随机取项：每项被取中的机会与它的权重成正比
 */
open class WeightRandom<T> {

    open class Item<T>(val value: T?) {
        var weight: Int = 0
    }

    private val items = ArrayList<Item<T>>()
    private val random = Random()
    private var totalWeight = 0

    fun add(item: Item<T>, weight: Int) {
        item.weight = weight
        items.add(item)
        totalWeight += weight
    }

    fun random(): Item<T> {
        var target = random.nextInt(totalWeight)
        for (item in items) {
            if (target < item.weight) return item
            target -= item.weight
        }
        return items.last()
    }
}
