package app.proxy.client.core.props

import android.widget.CompoundButton
import app.core.internal.common.cache.StringTable
import app.proxy.client.core.prefs.ConsoleKeys

object AdRequestContext : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        StringTable.setEnabled(ConsoleKeys.toggleKey, isChecked)
    }
}
