/*
 * Hand-written data binding for a recycle-bin tab layout. The constructor looks up each view once
 * by id, and the binding declares zero observed fields, so its binding hooks do nothing.
 */
package com.cleanup.gallery.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import net.qiandroiddk.rufctssonar.R

// Binding of layout cleanupx_fragment_recycled: one recycle-bin tab
class CleanupxFragmentRecycledBinding(component: Any?, root: View) : ViewDataBinding(component, root, 0) {
    /**
     * These are non-null Kotlin properties filled from a platform call, so an id missing from the
     * layout throws here at construction rather than at first use.
     */
    val titleText: TextView = root.findViewById(R.id.titleText)
    val toolbarTitle: TextView = root.findViewById(R.id.toolbarTitle)
    val headerBar: LinearLayout = root.findViewById(R.id.headerBar)
    val checkAll: ImageView = root.findViewById(R.id.checkAll)
    val selectAllBox: ImageView = root.findViewById(R.id.selectAllBox)
    val selectedCountText: TextView = root.findViewById(R.id.selectedCountText)
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    val emptyLayout: LinearLayout = root.findViewById(R.id.emptyLayout)
    val bottomDivider: View = root.findViewById(R.id.bottomDivider)
    val bottomBar: LinearLayout = root.findViewById(R.id.bottomBar)

    /**
     * With no observed fields there is nothing to invalidate or execute, and onFieldChange always
     * reports no change.
     */
    override fun invalidateAll() {}
    override fun hasPendingBindings() = false
    override fun executeBindings() {}
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int) = false
}
