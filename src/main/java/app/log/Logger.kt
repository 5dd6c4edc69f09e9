/*
 * tag builds a new Tree on each call; log and e forward straight to LogFacade with no tag.
 */
package app.log

import app.base.log.LogFacade

/**
 * 按 tag 打印日志
 */
object Logger {

    open class Printer(tag: String) : LogFacade.Logger(tag)

    class Tree(tag: String) : Printer(tag)

    @JvmStatic
    fun tag(tag: String): Tree = Tree(tag)

    @JvmStatic
    fun log(msg: String) = LogFacade.log(msg)

    @JvmStatic
    fun e(msg: String) = LogFacade.error(msg)
}
