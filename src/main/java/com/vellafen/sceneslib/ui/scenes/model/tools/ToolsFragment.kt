/*
 * Shows a two-column grid of tool items taken from an activity-scoped ToolsViewModel, and keeps
 * the shared TorchController off whenever the fragment stops. initView gives the torch its
 * CameraManager and an off state, styles the header, wires back navigation and sets the grid
 * layout. initObserver watches the view model's tools data, attaching the lazily built adapter on
 * the first emission and replacing its contents each time. Item clicks go to a ToolsItemListener
 * holding this fragment and that same adapter.
 */
package com.vellafen.sceneslib.ui.scenes.model.tools

import android.graphics.Color
import android.hardware.camera2.CameraManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.context.AppContext
import app.ui.base.binding.ModelFragment as BaseFragment
import app.cleanup.scenes.R
import app.cleanup.scenes.databinding.ToolsBinding
import app.scenes.tools.viewmodel.ToolsItemListener
import app.scenes.tools.viewmodel.ToolsViewModel
import app.scenes.tools.viewmodel.ToolsViewModelFactory
import app.tools.model.item.ToolItem
import app.cleanup.tools.menu.ToolsMenuAdapter
import app.torch.TorchController
import app.log3.AppLog
import app.widget.adapter.MediaAdapter

@Route(path = "/cleanupx/fragment/tools")
class ToolsFragment : BaseFragment<ToolsViewModel, ToolsBinding>() {

    companion object {
        const val initialCount: Int = 0

        init {
            // Runs once, when the companion object is first initialized.
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 210)
        }
    }

    val outer: ToolsFragment get() = this

    /**
     * Built on first access, which may be the first tools emission or the refresh in onStop or
     * onDestroyView, whichever comes first.
     */
    val adapter: MediaAdapter by lazy {
        val mediaAdapter = MediaAdapter()
        // 创建ToolsMenuAdapter实例，用于显示工具菜单项。
        val toolsMenuAdapter = ToolsMenuAdapter()

        // 设置toolsMenuAdapter的点击监听器。
        toolsMenuAdapter.clickListener = ToolsItemListener(this, mediaAdapter)

        // 将toolsMenuAdapter注册到mediaAdapter中，用于显示ToolItem类型的菜单项。
        mediaAdapter.addItemBinder(ToolItem::class.java, toolsMenuAdapter)
        mediaAdapter
    }

    override val layoutId: Int
        get() = R.layout.cleanupx_fragment_tools

    /**
     * Each read asks the activity's ViewModelStore, so every read returns the same instance that
     * other fragments of this activity share; requireActivity throws if the fragment is detached.
     */
    override val viewModel: ToolsViewModel
        get() = ViewModelProvider(
            requireActivity(),
            ToolsViewModelFactory()
        )[ToolsViewModel::class.java]

    override fun initData() {
        AppLog.info(
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 146),
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 21) + this
        )
    }

    override fun initObserver() {
        super.initObserver()
        AppLog.info(
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 96),
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 243) + this
        )
        // Bound to viewLifecycleOwner so the observer is removed when the view is destroyed and
        // re-added with a new view.
        mModel.tools.observe(viewLifecycleOwner, Observer {
            // Attaches the adapter only once, so later emissions do not reset the RecyclerView's
            // adapter.
            if (mBinding.recyclerView.adapter == null) {
                mBinding.recyclerView.adapter = adapter
            }
            val items = ArrayList<ToolItem>()
            // A null items list leaves the copy empty, which clears the grid.
            it.items?.let { list -> items.addAll(list) }
            adapter.setData(items)
            adapter.notifyDataSetChanged()
        })
    }

    override fun initView() {
        AppLog.info(
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 120),
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 57) + this
        )
        /**
         * 设置手电筒的初始状态为关闭状态（未打开）
         */
        TorchController.isTorchOn = false
        // The cast throws ClassCastException if the returned service is not a CameraManager.
        TorchController.cameraManager = AppContext.getAppContext()
            .getSystemService(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 108)) as CameraManager
        TorchController.isTorchOn = false

        /**
         * 设置头部视图的背景颜色
         */
        mBinding.header.header.setBackgroundColor(
            Color.parseColor(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 237))
        )

        /**
         * 设置工具栏的标题
         */
        mBinding.header.toolbar.title = o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 22)
        mBinding.header.toolbar.setNavigationOnClickListener {
            /**
             * 点击工具栏的导航图标时，使用背后的活动实例来调用其onBackPressed()方法，即返回上一级页面。
             */
            activity?.onBackPressed()
        }

        // 初始化RecyclerView为两列的网格布局。
        mBinding.recyclerView.layoutManager = GridLayoutManager(context, 2)
    }

    /**
     * Together with onStop, this leaves the torch off once the fragment is no longer shown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        /**
         * 关闭手电筒
         */
        TorchController.turnOff()
        // Rebinds all items after the torch state changes.
        adapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        /**
         * 关闭手电筒
         */
        TorchController.turnOff()
        adapter.notifyDataSetChanged()
    }
}
