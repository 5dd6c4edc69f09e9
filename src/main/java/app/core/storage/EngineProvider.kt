/*
 * Each call wraps the application's private simple_store preferences, which are shared by name
 * across calls, in a new SimpleStore.
 */
package app.core.storage

import android.content.Context
import app.base.di.AppComponentHolder

/** Opens the app's [SimpleStore]. */
object EngineProvider {
    fun create(): SimpleStore = SimpleStore(
        AppComponentHolder.baseAppComponent.application().getSharedPreferences("simple_store", Context.MODE_PRIVATE)
    )
}
