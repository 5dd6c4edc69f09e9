package tools.collection.random.pool

/** Random order for the scenes offered on a landing page. */
object WeightedPool {
    fun <T> shuffled(items: List<T>): List<T> = items.shuffled()
}
