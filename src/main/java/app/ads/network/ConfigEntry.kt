package app.ads.network

import app.base.core.main.common.EntryKind

/**
 * Entry holding a name, a kind and a value
 */
class ConfigEntry(
    val name: String,
    val kind: EntryKind,
    val value: String
)
