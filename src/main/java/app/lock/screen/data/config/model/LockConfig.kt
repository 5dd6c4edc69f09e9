/*
 * Plain mutable fields; items may be null, and weight defaults to 0.
 */
package app.lock.screen.data.config.model

/**
 * 锁屏页的配置：按权重选出的页面项
 */
class LockConfig {
    var items: List<Item>? = null

    class Item {
        var weight: Int = 0
        var category: String? = null
        var label: String? = null
        var style: String? = null
        var loadMode: String? = null
        var url: String? = null

        /**
         * Leaves loadMode and url out of the printed form.
         */
        override fun toString(): String = "Item(category=$category, label=$label, style=$style, weight=$weight)"
    }
}
