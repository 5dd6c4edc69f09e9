/*
 * Declares one no-argument callback, onEvent, for notifying a listener.
 */
package app.timer.callback

interface Callback2{
    fun onEvent()
}
