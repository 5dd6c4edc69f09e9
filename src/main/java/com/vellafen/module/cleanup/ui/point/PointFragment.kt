/*
 * Lists SceneType items from PointViewModel in a RecyclerView and shows how many there are.
 * initView sets the layout manager and divider. initData attaches an observer to resultLiveData
 * and then calls loading(), so each emitted list refills the one shared adapter and updates the
 * count. The casts assume mBinding is a PointBinding and mModel is the PointViewModel from
 * getViewModel.
 */
package com.vellafen.module.cleanup.ui.point

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.cache.model.SceneType
import app.common.module.cleanup.R
import app.common.module.cleanup.databinding.PointBinding
import app.cleanup.ui.item.CleanupItemAdapter
import cleanup.point.menu.PointItemClickListener
import cleanup.point.menu.PointViewModel
import app.ui.base.binding.UntypedFragment as BaseFragment
import app.ui.base.binding.BaseViewModel
import app.core.internal.base.widget.divider.DividerDrawable
import app.widget.adapter.MediaAdapter
import oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0

@Route(path = "/cl/fragment/point")
class PointFragment : BaseFragment() {
    /**
     * One MediaAdapter with a single SceneType binder is created per fragment object, on first
     * use. Item clicks go to a PointItemClickListener that holds this fragment.
     */
    private val binderLazy: Lazy<MediaAdapter> = lazy {
        val binder = MediaAdapter()
        binder.addBinder(SceneType::class.java, CleanupItemAdapter().apply {
            clickListener = PointItemClickListener(this@PointFragment)
        })
        return@lazy binder
    }

    override fun getLayoutId(): Int {
        return R.layout.cleanup_fragment_point
    }

    override fun getViewModel(): BaseViewModel {
        // Scoping to the fragment returns the same PointViewModel on repeated calls and keeps it
        // across configuration changes.
        return ViewModelProvider(this)[PointViewModel::class.java]
    }

    override fun initData() {
        (mModel as PointViewModel).resultLiveData.observe(this, Observer { menus ->
            requireBinding(this).recyclerView.apply {
                // Each emission reassigns the same adapter, replaces its data and redraws every
                // row.
                adapter = getServiceBinder(this@PointFragment)
                getServiceBinder(this@PointFragment).setData(menus)
                getServiceBinder(this@PointFragment).notifyDataSetChanged()
            }
            requireBinding(this).countView.text = "${menus.size}"
            // Only an empty list, with the count showing "0", sets the text of emptyView.
            if (menus.size == DEFAULT_INT) {
                requireBinding(this).emptyView.text = oOo0o0O0(byteArrayOf(-30,92,98,-115,-124,-20,-99,113,27), 81)
            }
        })
        (mModel as PointViewModel).loading()
    }

    override fun initView() {
        activity?.title = oOo0o0O0(byteArrayOf(66,86,123,72,-81), 91)
        requireBinding(this).recyclerView.apply {
            layoutManager = LinearLayoutManager(this@PointFragment.context)
            addItemDecoration(
                DividerItemDecoration(
                    this.context, DividerItemDecoration.VERTICAL
                ).apply {
                    setDrawable(DividerDrawable(1).apply {
                        // 0xFFC8C8C8 exceeds Int.MAX_VALUE, so Kotlin types it as a Long. toInt
                        // keeps the same 32 ARGB bits: opaque, with red, green and blue each 200.
                        color = 0xFFC8C8C8.toInt()
                    })
                })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Throws if mBinding is null or not a PointBinding.
         */
        fun requireBinding(fragment: PointFragment): PointBinding {
            return fragment.mBinding as PointBinding
        }

        fun getServiceBinder(fragment: PointFragment): MediaAdapter {
            return fragment.binderLazy.value
        }

        /**
         * The list size treated as empty.
         */
        private const val DEFAULT_INT = 0x00
    }
}
