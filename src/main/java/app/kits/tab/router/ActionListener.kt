/*
 * Callback for one action that takes no arguments and returns nothing.
 */
package app.kits.tab.router

fun interface ActionListener {
    fun execute(): Unit
}
