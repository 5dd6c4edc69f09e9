/*
 * Wraps a mutable Int so a called function can update a counter that its caller reads afterwards.
 */
package app.ui.drawable

class IntHolder(@JvmField var value: Int)
