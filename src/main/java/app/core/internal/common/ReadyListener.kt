package app.core.internal.common

/**
 * 本地存储读完后：记下启动就绪事件
 */
object ReadyListener : Runnable {
    override fun run() {
        AnalyticsSink.report("cache_ready")
    }
}
