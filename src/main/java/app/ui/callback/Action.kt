/*
 * Declares a callback whose single method, execute, takes no arguments and returns nothing.
 */
package app.ui.callback

/**
 * 执行
 *
 */

interface Action {
    fun execute()
}
