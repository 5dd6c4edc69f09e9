package app.core.platform.common

import android.os.Bundle
import app.core.internal.common.AnalyticsSink

/** Reports a step of a chain as an event with its parameters. */
object MessageHelper {
    @JvmStatic
    fun show(name: String, params: Bundle) = AnalyticsSink.logEvent(name, params)
}
