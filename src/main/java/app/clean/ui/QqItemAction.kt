package app.clean.ui

/** A step of the QQ cache clean scene: shows for a moment, then reports done. */
class QqItemAction(val completion: Any?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = DelayedResultCoroutine().invoke()
}
