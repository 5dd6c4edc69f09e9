/*
 * Acts as a function object whose invoke does nothing and returns Unit.
 */
package app.core.internal.common

object DefaultProviderFactory: () -> Unit {

    override fun invoke() {}

}
