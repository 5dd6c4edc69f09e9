package app.ads.network

import app.base.core.main.common.EntryKind
import app.core.sdk.api.model.config.SourceConfig

/**
 * Entry holding a name, a kind and a value
 */
class ConfigEntry(
    @JvmField val name: String,
    val kind: EntryKind,
    @JvmField val value: String
) {
    @JvmField
    var sourceConfig: SourceConfig? = null
}
