/*
 * Each listener is bound to one row position; when that row's checkbox changes, it stores the new
 * state in the view model under the app's key and then has the adapter recompute the selected
 * size.
 */
package app.cleanup.appmanager.adapter

import android.widget.CompoundButton
import kotlin.collections.elementAt

class ItemCheckListener(private val owner: AppManagerAdapter, private val position: Int) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val pkg = owner.apps.elementAt(position)
        val key = pkg.key
        owner.viewModel.checkedStates[key] = isChecked
        owner.updateSelectedSize()
    }
}
