/*
 * Forwards a row click, with the row's bound position, to the adapter's listener, if one is set.
 */
package app.cleanup.appmanager.adapter

import android.view.View

class ItemClickListener(private val owner: AppManagerAdapter, private val position: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        owner.listener?.onItemChecked(position)
    }
}
