/*
 * Functional interface, so a Kotlin lambda can serve as an onReady listener.
 */
package app.state

fun interface Callback2 {

    fun onReady()

}
