/*
 * Formats a configuration item as its key and value joined by a colon.
 */
package app.props.console

import app.ads.settings.ConfigItem

internal class SelectorLabelLambda(
    private val kind: Int
) : Function1<ConfigItem, String> {

    override fun invoke(config: ConfigItem): String {
        // For example, key "a" with value 1 gives "a:1".
        return "${config.key}:${config.value}"
    }

    companion object {
        /**
         * The three shared instances differ only in their kind value.
         */
        val FIRST_KIND = SelectorLabelLambda(0)
        val SECOND_KIND = SelectorLabelLambda(1)
        val THIRD_KIND = SelectorLabelLambda(2)
    }
}
