/*
 * Supplies an IntentHandler to whichever caller needs one.
 */
package app.ui.web.host.callbacks

interface HandlerProvider {
    fun getHandler(): IntentHandler
}
