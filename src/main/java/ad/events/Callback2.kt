/*
 * Declares a completion callback with a single no-argument onDone method.
 */
package ad.events

interface Callback2 {
    fun onDone()
}
