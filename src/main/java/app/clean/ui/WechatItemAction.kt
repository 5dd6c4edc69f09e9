package app.clean.ui

/** A step of the WeChat cache clean scene: shows for a moment, then reports done. */
class WechatItemAction(val completion: Any?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = DelayedResultCoroutine().invoke()
}
