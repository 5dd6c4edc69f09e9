/*
 * Takes an Int, ignores it and returns Unit.
 */
package app.props.console

internal object ProxyUnitLambda : Function1<Int, Unit> {

    override fun invoke(p1: Int) {
    }
}
