package app.cleanup.appmanager.adapter

import android.widget.CompoundButton
import oOOo0OO0.ooOoO0o0.ooOO0oOo

class ItemCheckListener(private val owner: AppManagerAdapter, private val position: Int) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val pkg = owner.apps.ooOO0oOo(position)
        val key = pkg.key
        owner.viewModel.checkedStates[key] = isChecked
        owner.updateSelectedSize()
    }
}
