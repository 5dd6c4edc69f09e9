/*
 * Wraps one config lookup as a Callable so it can run later or on an executor.
 */
package app.cache.db

import android.content.Context
import java.util.concurrent.Callable
import app.base.lib.core.util.config.ConfigReader

class ConfigStringLoader(private val context: Context, private val key: String, private val defaultValue: String) : Callable<String> {

  override fun call(): String {
    // A null from the reader falls back to defaultValue, so call never returns null.
    return ConfigReader.read(context, key, defaultValue) ?: defaultValue
  }
}
