/*
 * Returns the given string unchanged.
 */
package app.props.console

internal object StringTransformLambda : Function1<String, String> {

    override fun invoke(value: String): String {
        return value
    }
}
