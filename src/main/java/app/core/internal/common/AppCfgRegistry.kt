/*
 * Maps four ids from Ids (size, level, code, mode) to new AppCfgState objects, all built with the
 * same FlagChecker.
 */
package app.core.internal.common

import android.util.SparseArray
import app.state.Ids
import app.state.FlagChecker as Options
import com.tz.gg.appproxy.AppCfgState

class AppCfgRegistry(
  private val config: Ids,
  private val options: Options,
) {
  val cfgStates = SparseArray<AppCfgState>()

  init {
    // SparseArray.put replaces an existing key, so if two ids are equal the later put wins and
    // fewer than four entries remain.
    cfgStates.put(config.size, AppCfgState(options))
    cfgStates.put(config.level, AppCfgState(options))
    cfgStates.put(config.code, AppCfgState(options))
    cfgStates.put(config.mode, AppCfgState(options))
  }
}
