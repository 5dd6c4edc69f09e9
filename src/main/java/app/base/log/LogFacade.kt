/*
 * Turns a tag and a message into one log line: each Logger builds its printed name from the shared
 * baseTag and its own tag at the moment it prints, then passes the Android priority, that name and
 * the message to VLog.print. The factory functions build a fresh Logger on each call. The tagless
 * shortcuts go through defaultLogger, which setup replaces. Many names are aliases that reach the
 * same priority.
 */
package app.base.log

import android.util.Log
import app.ui.web.host.support.logging.ProcessNameResolver
import com.common.lib.core.log.xlog.VLog

/**
 * 日志门面：按 tag 取得 [Logger]，经 [VLog] 写入 xlog 日志文件
 */
object LogFacade {

    /** 进程级的 tag 前缀 */
    @JvmStatic
    var baseTag: String = ""

    /** 打开 xlog 输出的任务，日志被转储时用它重新打开 */
    @JvmStatic
    var processNameResolver: ProcessNameResolver? = null

    /**
     * Empty tag until setup runs, so tagless calls made before then print under baseTag alone.
     */
    private var defaultLogger = Logger("")

    /**
     * Later tagless calls use the new logger; Loggers handed out earlier keep their own tag.
     */
    @JvmStatic
    fun setup(tag: String) {
        defaultLogger = Logger(tag)
    }

    /**
     * This and the following factories are interchangeable: each call returns a new Logger, and
     * none is cached.
     */
    @JvmStatic
    fun getLogger(tag: String): Logger = Logger(tag)

    @JvmStatic
    fun createLogger(tag: String): Logger = Logger(tag)

    @JvmStatic
    fun create(tag: String = ""): Logger = Logger(tag)

    @JvmStatic
    fun forTag(tag: String): Logger = Logger(tag)

    @JvmStatic
    fun forName(tag: String): Logger = Logger(tag)

    @JvmStatic
    fun of(tag: String): Logger = Logger(tag)

    @JvmStatic
    fun withTag(tag: String): Logger = Logger(tag)

    @JvmStatic
    fun logger(tag: String): Logger = Logger(tag)

    @JvmStatic
    fun tag(tag: String): Logger = Logger(tag)

    /**
     * Goes to defaultLogger at INFO; the two-argument form below builds a throwaway Logger for the
     * given tag instead.
     */
    @JvmStatic
    fun log(msg: String) = defaultLogger.log(msg)

    @JvmStatic
    fun log(tag: String, msg: String) = Logger(tag).log(msg)

    @JvmStatic
    fun d(msg: String) = defaultLogger.debug(msg)

    @JvmStatic
    fun debug(msg: String) = defaultLogger.debug(msg)

    @JvmStatic
    fun i(msg: String) = defaultLogger.info(msg)

    @JvmStatic
    fun info(msg: String) = defaultLogger.info(msg)

    @JvmStatic
    fun info(tag: String, msg: String) = Logger(tag).info(msg)

    @JvmStatic
    fun warn(msg: String) = defaultLogger.warn(msg)

    @JvmStatic
    fun error(msg: String) = defaultLogger.error(msg)

    @JvmStatic
    fun error(e: Throwable?, msg: String) = defaultLogger.error(e, msg)

    @JvmStatic
    fun logError(e: Throwable?, msg: String) = defaultLogger.error(e, msg)

    @JvmStatic
    fun logError(tag: String, msg: String) = Logger(tag).error(msg)

    @JvmStatic
    fun recordException(e: Throwable?, msg: String) = defaultLogger.error(e, msg)

    @JvmStatic
    fun report(e: Throwable?, msg: String) = defaultLogger.error(e, msg)

    /** 记下出错的服务 */
    @JvmStatic
    fun markError(tag: String) = Logger(tag).error(tag)

    interface Printer {
        fun log(msg: String)
    }

    open class Logger(val tag: String) : Printer {

        private fun print(priority: Int, msg: String) {
            // baseTag is read on every print, so changing it also affects existing loggers.
            // Example: baseTag "app" with tag "net" gives "app-net"; an empty tag gives "app"; an
            // empty baseTag gives "net"; both empty give an empty name.
            val name = if (tag.isEmpty()) baseTag else if (baseTag.isEmpty()) tag else "$baseTag-$tag"
            VLog.print(priority, name, msg)
        }

        override fun log(msg: String) = print(Log.INFO, msg)

        fun v(msg: String) = print(Log.VERBOSE, msg)

        fun d(msg: String) = print(Log.DEBUG, msg)

        fun debug(msg: String) = print(Log.DEBUG, msg)

        fun i(msg: String) = print(Log.INFO, msg)

        fun info(msg: String) = print(Log.INFO, msg)

        fun w(msg: String) = print(Log.WARN, msg)

        fun warn(msg: String) = print(Log.WARN, msg)

        fun logWarning(msg: String) = print(Log.WARN, msg)

        fun e(msg: String) = print(Log.ERROR, msg)

        fun error(msg: String) = print(Log.ERROR, msg)

        fun logError(msg: String) = print(Log.ERROR, msg)

        fun report(msg: String) = print(Log.ERROR, msg)

        /**
         * A null throwable logs msg unchanged; otherwise the stack trace follows msg after a
         * newline, in a single ERROR entry.
         */
        fun error(e: Throwable?, msg: String) =
            print(Log.ERROR, if (e == null) msg else msg + "\n" + Log.getStackTraceString(e))

        fun logException(e: Throwable?, msg: String) = error(e, msg)

        fun e(e: Throwable?, msg: String) = error(e, msg)

        fun exception(e: Throwable?, msg: String) = error(e, msg)

        fun logError(e: Throwable?, msg: String) = error(e, msg)

        fun logInfo(msg: String) = print(Log.INFO, msg)

        fun reportEvent(msg: String) = print(Log.INFO, msg)

        fun logWarn(msg: String) = print(Log.WARN, msg)

        /**
         * Returns this same instance, not a copy.
         */
        fun logger(): Logger = this

        companion object {
            fun tag(tag: String): Logger = Logger(tag)

            /**
             * Reaches the facade's defaultLogger, not a Logger carrying this class's tag.
             */
            fun log(msg: String) = LogFacade.log(msg)
        }
    }
}
