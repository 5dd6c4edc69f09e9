/*
 * Builds the cleanup home screen from one activity-scoped ScenesBootstrap, whose LiveData fills
 * four RecyclerViews (scene, shortcut, banner and footer lists) through lazily created
 * MultiTypeAdapters. initView sets each list's layout manager, including a span lookup that reads
 * the shortcut adapter's current items. initObserver first places HomeHeaderFragment in
 * content_layout, then observes the model with the view lifecycle. Each emission rebuilds every
 * list from headers, rows, footers, and sorts plus limit, and refreshes that adapter in full.
 */
package com.vellafen.vest.blue17cleanup.ui

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import java.util.ArrayList
import app.ui.base.binding.BaseFragment
import lib.core.cleanup.home.R
import lib.core.cleanup.home.databinding.HomeFragmentBinding
import app.home.header.HomeActionClickListener
import app.home.header.HomeButtonClickListener
import app.home.header.HomeContextClickListener
import app.home.header.HomeHeaderFragment
import app.home.header.HomeItemClickListener
import app.home.header.HomeTabClickListener
import app.home.header.HomeViewModelFactory
import app.home.header.ScenesBootstrap
import app.cleanup.menu.adapter.CleanupCharaAdapter
import app.cleanup.menu.adapter.CleanupHomePlusAdapter
import app.cleanup.menu.adapter.CleanupMenuAdapter
import app.scene.item.SceneJumpAdapter
import app.log2.LogHelper
import app.cache.model.SessionState
import app.cache.model.StateRecord
import scene.base.SceneGuide
import app.scene.item.HomeFooterDelegate
import lib.core.scenes.ui.binder.SessionStateBinder
import app.scenes.tools.viewmodel.ToolsViewModel
import app.scenes.tools.viewmodel.ToolsViewModelFactory
import app.crash.FragmentReplacer
import lib.guard.reflect.impl.Reflector
import lib.guard.text.codec.impl.StringDecoder
import shield.text.TextDecoder

/**
 * ARouter registers this fragment under the path so it can be built by path lookup instead of
 * direct construction.
 */
@Route(path = "/v_cl/fragment/home")
class HomeFragment : BaseFragment<HomeFragmentBinding, ScenesBootstrap>() {

    companion object {
        @JvmField
        val defaultIndex = 0

        init {
            StringDecoder.decode(byteArrayOf(), 33)
        }
    }

    // tools活动
    val activityViewModel by lazy {
        // Scoped to the host activity, so fragments of that activity asking for ToolsViewModel get
        // the same instance; first access needs the fragment attached or requireActivity throws.
        ViewModelProvider(requireActivity(), ToolsViewModelFactory()).get(
            ToolsViewModel::class.java
        )
    }

    /**
     * Exposes the base class's mModel under a public name.
     */
    val fragmentModel: ScenesBootstrap get() = mModel

    override fun getLayoutId() = R.layout.cleanup_fragment_home

    /**
     * Activity-scoped, so the home model and its LiveData outlive a recreated view of this
     * fragment and are shared with other fragments of the same activity.
     */
    override fun getViewModel(): ScenesBootstrap {
        return ViewModelProvider(requireActivity(), HomeViewModelFactory()).get(
            ScenesBootstrap::class.java
        )
    }

    override fun initData() {
        LogHelper.d(
            TextDecoder.decode(byteArrayOf(), 153),
            StringDecoder.decode(byteArrayOf(), 91) + this
        )

    }

    override fun initObserver() {
        super.initObserver()
        LogHelper.d(
            StringDecoder.decode(byteArrayOf(), 126),
            StringDecoder.decode(byteArrayOf(), 166) + this
        )
        // Runs before the observer is registered, so the header fragment is placed in
        // content_layout every time initObserver runs.
        attachContentFragment {

        }
        // Bound to viewLifecycleOwner so the observer is dropped when the view is destroyed and a
        // recreated view does not gain a second observer.
        mModel.liveData.observe(viewLifecycleOwner, Observer {
            mBinding.sceneList.run {
                // only attach the adapter the first time data arrives
                if (Reflector.callByName(byteArrayOf(), 180, this) == null) {
                    adapter = sceneAdapter

                }
            }
            // A fresh list per emission replaces the adapter's items wholesale; null headers give
            // an empty list instead of keeping old items.
            ArrayList<Any>().apply {
                it.headers?.let { it1 -> addAll(it1) }
                sceneAdapter.items = this
                // Full rebind, since the new list is not diffed against the old one.
                sceneAdapter.notifyDataSetChanged()
            }
            mBinding.shortcutList.run {
                if (Reflector.callByName(byteArrayOf(), 47, this) == null) {
                    adapter = shortcutAdapter

                }
            }
            ArrayList<Any>().apply {
                it.rows?.let { it1 -> addAll(it1) }
                shortcutAdapter.items = this
                shortcutAdapter.notifyDataSetChanged()
            }
            mBinding.bannerList.run {
                if (Reflector.invokeByName(byteArrayOf(), 180, this) == null) {
                    adapter = bannerAdapter

                }
            }
            ArrayList<Any>().apply {
                it.footers?.let { it1 -> addAll(it1) }
                // The banner list collapses when footers is null or empty: zero footers give GONE,
                // one or more give VISIBLE.
                if (this.size == 0) {
                    mBinding.bannerList.visibility = View.GONE
                } else {
                    mBinding.bannerList.visibility = View.VISIBLE
                }
                bannerAdapter.items = this
                bannerAdapter.notifyDataSetChanged()
            }
            mBinding.footerList.run {
                if (Reflector.invokeByName(byteArrayOf(), 245, this) == null) {
                    adapter = footerAdapter
                }
            }
            ArrayList<Any>().apply {
                it.sorts?.let { it1 -> addAll(it1) }
                // limit is always appended after the sorts, so the footer list holds one more item
                // than sorts, e.g. three sorts give four items, and null sorts leave only limit.
                add(it.limit)
                footerAdapter.items = this
                footerAdapter.notifyDataSetChanged()
            }

            // Gathers the SceneGuide that ScenesManager returns for each header and row type;
            // types with no scene are skipped.
            val temp = ArrayList<SceneGuide>()
            it.headers?.forEach {
                val scene = ScenesManager.getInstance()
                    .get(it.type)
                scene?.also {

                    temp.add(it)
                }
            }
            it.rows?.forEach {
                val scene = ScenesManager.getInstance()
                    .get(it.type)
                scene?.also {

                    temp.add(it)
                }
            }
        })
    }

    override fun initView() {
        LogHelper.d(
            StringDecoder.decode(byteArrayOf(), 63),
            StringDecoder.decode(byteArrayOf(), 107) + this
        )
        // One span per row, so scene items stack in a single column.
        mBinding.sceneList.layoutManager = GridLayoutManager(context, 1)
        // Six spans per row: StateRecord items take 2 so three share a row, any other item takes
        // all 6 and sits alone; [record, record, record, other] lays out as one row of three, then
        // one full-width row.
        mBinding.shortcutList.layoutManager = GridLayoutManager(context, 6).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Indexes shortcutAdapter's items, so the positions asked for must be within
                    // the list last set in the observer.
                    return when (shortcutAdapter.items[position]) {
                        is StateRecord -> 2
                        else -> 6
                    }
                }

            }
        }
        // Banner items sit three per row.
        mBinding.bannerList.layoutManager = GridLayoutManager(context, 3)
        mBinding.footerList.layoutManager = LinearLayoutManager(context)


    }

    fun attachContentFragment(callback: (Int) -> Unit) {

        LogHelper.d(
            StringDecoder.decode(byteArrayOf(), 100),
            StringDecoder.decode(byteArrayOf(), 51) + this
        )

        // Replaces content_layout with a new HomeHeaderFragment through the child fragment
        // manager, so the header lives inside this fragment's lifecycle.
        FragmentReplacer
            .replace(childFragmentManager, HomeHeaderFragment(), R.id.content_layout, "")


    }

    /**
     * Built on first use; inside apply, this is the adapter, so each click listener receives both
     * the fragment and the adapter it serves.
     */
    private val sceneAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(StateRecord::class, SceneJumpAdapter().also {
                it.clickListener = HomeItemClickListener(this@HomeFragment, this)
            })
        }
    }
    private val shortcutAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(StateRecord::class.java, CleanupMenuAdapter().also {
                it.clickListener = HomeButtonClickListener(this@HomeFragment, this)
            })

        }
    }
    private val binderProxy: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(StateRecord::class.java, CleanupHomePlusAdapter().also {
                it.clickListener = HomeActionClickListener(this@HomeFragment, this)
            })
        }
    }
    private val bannerAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(StateRecord::class.java, CleanupCharaAdapter().also {
                it.clickListener = HomeTabClickListener(this@HomeFragment, this)
            })
        }

    }
    private val footerAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            // The footer adapter has two registrations: SessionState items bound by
            // SessionStateBinder with a context click listener, and HomeFooterDelegate.
            register(SessionState::class, SessionStateBinder().also {
                it.clickListener = HomeContextClickListener(this@HomeFragment, this)
            })
            register(HomeFooterDelegate())

        }
    }

}
