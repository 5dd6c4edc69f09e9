/*
 * Its loggers subclass LogFacade.Logger, so they print exactly as facade loggers do.
 */
package app.base.log

/**
 * 按 tag 创建日志对象
 */
object LogFactory {

    open class LogFacade(tag: String) : app.base.log.LogFacade.Logger(tag)

    class Logger(tag: String) : LogFacade(tag)

    @JvmStatic
    fun getLogger(tag: String): Logger = Logger(tag)
}
