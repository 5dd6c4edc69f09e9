/*
 * A single shared listener that saves a toggle's checked state into shared preferences under the
 * console toggle key.
 */
package app.proxy.client.core.props

import android.widget.CompoundButton
import app.base.lib.common.storage.prefs.SharedPrefs as StringTable
import com.tz.gg.appproxy.ConsoleSettings as ConsoleKeys

object AdRequestContext : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        StringTable.setEnabled(ConsoleKeys.toggleKey, isChecked)
    }
}
