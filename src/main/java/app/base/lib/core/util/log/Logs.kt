/*
 * Creates a fresh Logger for the tag on every call, including each info and error call; logger()
 * uses an empty tag.
 */
package app.base.lib.core.util.log

import app.base.log.LogFacade

/**
 * 日志入口
 */
object Logs {

    class Logger(tag: String) : LogFacade.Logger(tag)

    @JvmStatic
    fun tagged(tag: String): Logger = Logger(tag)

    @JvmStatic
    fun logger(): Logger = Logger("")

    @JvmStatic
    fun info(tag: String, msg: String) = Logger(tag).info(msg)

    @JvmStatic
    fun error(tag: String, msg: String) = Logger(tag).error(msg)
}
