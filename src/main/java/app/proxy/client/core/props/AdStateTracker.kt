/*
 * A single shared (Int) -> Unit function that hands its calls to an empty lambda.
 */
package app.proxy.client.core.props

object AdStateTracker : (Int) -> Unit by {}
