package app.gallery

/**
 * No-op callback; only the indexes 0 and 1 are accepted.
 */
class IndexedNoopAction : () -> Unit {
    /** The index for this action. */
    val index: Int

    constructor(index: Int) {
        this.index = index
    }

    override operator fun invoke() {
        when (index) {
            0 -> Unit
            1 -> Unit
            else -> throw NullPointerException()
        }
    }

    companion object {
        /** Action with index 0. */
        @JvmField
        val NOOP: IndexedNoopAction = IndexedNoopAction(0)

        /** Action with index 1. */
        @JvmField
        val ONE: IndexedNoopAction = IndexedNoopAction(1)
    }
}
