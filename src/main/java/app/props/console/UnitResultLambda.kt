/*
 * Accepts an Int, does nothing with it and returns Unit.
 */
package app.props.console

internal object UnitResultLambda : Function1<Int, Unit> {

    override fun invoke(p1: Int) {}
}
