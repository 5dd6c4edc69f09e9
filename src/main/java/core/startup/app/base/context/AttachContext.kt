package core.startup.app.base.context

import android.app.Application
import android.content.Context

/** The base context the Application was attached with, kept for the start-up code that runs before onCreate. */
object StartupContext {
    var base: Context? = null
        internal set
}

fun Application.attachContext(context: Context) {
    StartupContext.base = context
}
