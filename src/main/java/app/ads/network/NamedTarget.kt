/*
 * Pairs a name with a TrackedTarget. The SourceConfig is optional and can be set later, and
 * @JvmField exposes it to Java as a plain field.
 */
package app.ads.network

import app.core.common.util.track.target.TrackedTarget
import app.core.sdk.api.model.config.SourceConfig

class NamedTarget(val name: String, val target: TrackedTarget) {
    @JvmField
    var sourceConfig: SourceConfig? = null
}
