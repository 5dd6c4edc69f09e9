/*
 * Shows a dropdown popup that lists sort options as Tag rows in a vertical RecyclerView. The init
 * block inflates the popup layout, registers a SortAdapter for Tag items on the public adapter,
 * and sends row clicks to a TabSelectListener built from this window. Callers fill the list
 * through adapter. Each row shows its title, and a highlight color and check icon when the tag is
 * marked healthy. The window has a fixed width, takes focus, and closes when touched outside.
 */
package app.cleanup.sort

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.di.AppComponentHolder
import app.ui.base.binding.BaseBindingAdapter
import app.context.AppContext.getAppResources
import app.model2.Tag
import net.qiandroiddk.rufctssonar.R.color as ColorIds
import net.qiandroiddk.rufctssonar.R.layout as LayoutIds
import net.qiandroiddk.rufctssonar.R.id as ViewIds
import common.clean.module.databinding.CleanupSortItemBinding
import app.support.crypto.util.HashUtils
import base.kit.adapter.BindingTypeAdapter as MediaAdapter

class SortPopupWindow @JvmOverloads constructor(context: Context) : PopupWindow(context) {
    var context: Context = context
    /**
     * Multi-type adapter set on the RecyclerView; SortAdapter is registered on it for Tag, so Tag
     * items added here are drawn as sort rows.
     */
    val adapter = MediaAdapter()
    private var recyclerView: RecyclerView? = null
    var sortKey = ""

    class SortAdapter : BaseBindingAdapter<Tag>() {
        override fun onCreateViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup): RecyclerView.ViewHolder {
            val view: View = layoutInflater.inflate(LayoutIds.cleanup_sort_item, viewGroup, false)
            return SortViewHolder(view)
        }

        inner class SortViewHolder(itemView: View): BindingViewHolder(itemView) {
            init {
                // The layout position is read when the click happens, so the index and Tag passed
                // to the listener match the row as it is laid out then.
                itemView.setOnClickListener(object: View.OnClickListener{
                    override fun onClick(v: View) {
                        this@SortAdapter.clickListener?.onItemClick(v, this@SortViewHolder.getLayoutPosition(), this@SortAdapter.adapter.items[this@SortViewHolder.getLayoutPosition()] as Tag)
                    }

                })
            }
            override fun bindData(item: Tag) {
                val tag: Tag = item as Tag
                val sortItemBinding: CleanupSortItemBinding = binding as CleanupSortItemBinding
                sortItemBinding.titleText.setText(tag.title)
                // INVISIBLE rather than GONE keeps the icon's space, so titles stay aligned
                // whether or not a row is checked.
                if (tag.healthy) {
                    sortItemBinding.titleText.setTextColor(ResourcesCompat.getColor(getAppResources(), ColorIds.cleanup_junk_health, null))
                    sortItemBinding.checkIcon.setVisibility(View.VISIBLE)
                } else {
                    sortItemBinding.titleText.setTextColor(ResourcesCompat.getColor(getAppResources(), ColorIds.cleanup_subtitle, null))
                    sortItemBinding.checkIcon.setVisibility(View.INVISIBLE)
                }
            }
        }
    }


    init {
        val view: View = LayoutInflater.from(context).inflate(LayoutIds.cleanup_sort_pop_window, null)
        recyclerView = view.findViewById(ViewIds.recycle_view)
        // This local shadows the adapter property: it is the per-type delegate, while this.adapter
        // is the one attached to the list.
        var adapter = SortAdapter()
        adapter.clickListener = TabSelectListener(this)
        this.adapter.register(Tag::class.java, adapter)
        val recyclerView2 = recyclerView
        // If the layout has no view with this id, no list is attached, but the popup is still
        // given its content and shown.
        if (recyclerView2 != null) {
            recyclerView2.setLayoutManager(LinearLayoutManager(recyclerView2.getContext()).apply {
                setOrientation(LinearLayoutManager.VERTICAL)
            })
            recyclerView2.setAdapter(this.adapter)
        }
        setContentView(view)
        val resources: Resources = AppComponentHolder.baseAppComponent.appContext().getResources()
        // 136dp converted to pixels, rounded
        setWidth((HashUtils.getDisplayMetrics(byteArrayOf(), 115, resources).density * 136.0f + 0.5f).toInt())
        setBackgroundDrawable(ColorDrawable())
        setOutsideTouchable(true)
        setFocusable(true)
        setTouchInterceptor(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // Only outside touches are consumed, to dismiss; returning false for every other
                // event lets the content handle it normally.
                if (event.action == MotionEvent.ACTION_OUTSIDE) {
                    this@SortPopupWindow.dismiss()
                    return true
                }
                return false
            }
        })
    }
}
