/*
 * Picks the fragment binder for a remote config item by its source type, and wraps config items as
 * FlowSpec values. create reads the spec's source type once and compares it with a series of
 * decoded string constants. The first equal branch decides which binder class is built from the
 * same spec, and an unmatched type yields null. FlowSpec can also turn itself into a FlowPath.
 */
package app.proxy.flow.rule

import app.ads.settings.RemoteConfig
import app.proxy.flow.dialog.route.EventLogger
import app.flow.ads.fragments.FlowAdFragmentProvider
import app.flow.fragment.FlowFragmentFactory
import app.flow.ads.placeholder.PlaceholderFragmentProvider
import app.proxy.flow.rule.FallbackRule
import app.ad.plaque.fragment.PlaqueAdFragmentFactory
import app.ad.plaque.model.SceneFragmentFactory
import app.ad.unlock.fragment.FlowFragmentProvider
import app.ad.unlock.fragment.FlowRouter
import app.util.text.decode.TextDecoder
import codec.text.StringDecoder
import com.tz.gg.appproxy.config.bean.FlowPath

object RuleRouter {

    /**
     * Creates the FragmentBinder for a given flow source.
     * Returns null if the source type is not recognized.
     */
    @JvmStatic
    fun create(spec: FlowSpec): FragmentBinder? {
        // Read once so every branch compares against the same value instead of calling sourceType
        // per branch.
        val src = spec.flowSource.sourceType()
        // Branches are tested top to bottom and decoding runs lazily, so only constants up to the
        // first match are decoded on each call, and the first equal value wins.
        return when (src) {
            EventLogger.StringTable.firstText   -> FlowRouter(spec)
            // Many distinct decoded keys lead to SceneFragmentFactory; they differ only in the
            // string matched.
            TextDecoder.decode(byteArrayOf(), 188) -> SceneFragmentFactory(spec)
            TextDecoder.decode(byteArrayOf(), 209) -> SceneFragmentFactory(spec)
            StringDecoder.decode(byteArrayOf(), 182) -> FlowFragmentFactory(spec)

            StringDecoder.decode(byteArrayOf(), 62) -> FlowAdFragmentProvider(spec)

            // A comma-separated condition list: equality with any one of these four values selects
            // FallbackRule.
            StringDecoder.decode(byteArrayOf(), 40),
            StringDecoder.decode(byteArrayOf(), 46),
            TextDecoder.decode(byteArrayOf(), 118),
            StringDecoder.decode(byteArrayOf(), 209) -> FallbackRule(spec)

            EventLogger.StringTable.secondText -> PlaceholderFragmentProvider(spec)

            TextDecoder.decode(byteArrayOf(), 44) -> FlowFragmentProvider(spec)

            StringDecoder.decode(byteArrayOf(), 46) -> {
                // The tag is set on the shared config item before construction, so the provider
                // gets a spec whose source already carries it.
                spec.flowSource.applyTag(StringDecoder.decode(byteArrayOf(), 45))
                FlowFragmentProvider(spec)
            }

            StringDecoder.decode(byteArrayOf(), 238) -> SceneFragmentFactory(spec)

            StringDecoder.decode(byteArrayOf(), 218) -> SceneFragmentFactory(spec)
            TextDecoder.decode(byteArrayOf(), 118) -> SceneFragmentFactory(spec)
            TextDecoder.decode(byteArrayOf(), 37) -> SceneFragmentFactory(spec)
            TextDecoder.decode(byteArrayOf(), 120) -> SceneFragmentFactory(spec)
            StringDecoder.decode(byteArrayOf(), 91) -> PlaqueAdFragmentFactory(spec)
            StringDecoder.decode(byteArrayOf(), 178) -> SceneFragmentFactory(spec)
            StringDecoder.decode(byteArrayOf(), 86) -> SceneFragmentFactory(spec)
            StringDecoder.decode(byteArrayOf(), 11) -> SceneFragmentFactory(spec)

            else -> null
        }
    }

    /**
     * Immutable snapshot of a flow configuration item.
     */
    data class FlowSpec(
        /** Original remote config item */
        val flowSource: RemoteConfig.ConfigItem,
        /** Flow name */
        val name: String,
        /** Grouping category; empty by default. */
        val category: String = "",
        val enabled: Boolean = false
    ) {
        /**
         * Converts to a FlowPath; a missing domain list becomes empty.
         */
        fun toFlowPath(): FlowPath = FlowPath(
            name,
            flowSource.sourceType(),
            flowSource.domainList() ?: emptyList(),
            category
        )
    }
}
