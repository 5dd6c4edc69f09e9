/*
 * Hosts a two-page ViewPager of CyleLorFragment pages, each with a custom tab view built by
 * TabDialogHelper, and shares an activity-scoped ItemsViewModel. Selection state from
 * SelectionManager and the view model's fragment state feed observers that receive this fragment.
 * The clean button logs an event chosen by mode, asks for confirmation, then shows a loading box
 * and runs a PendingCleanTask. The scan button runs three queued steps: index every selected path
 * off the main thread, change the loading text, then hide the loading box.
 */
package com.vellafen.module.cyleLor

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.base.binding.BaseFragment
import app.context.AppContext as AppContextHolder
import com.app.cleanup.R
import common.clean.module.databinding.CleanupFragmentVideoCleanBinding as FragmentCleanupVideoCleanBinding
import app.media.scan.MediaIndexer
import app.analytics.EventTracker
import app.ui.helper.TabDialogHelper
import app.selection.SelectionManager
import app.cleanup.sort.CleanupTabView
import app.cleanup.sort.TabFragmentAdapter
import gallery.remove.flow.RemoveTaskQueue
import app.cylelor.ui.CleanStateObserver
import app.cylelor.ui.CleanModeOneAction as FirstTabPrimaryAction
import com.app.media.ui.FirstTabSecondaryAction
import app.cylelor.ui.FragmentStateObserver
import app.cylelor.ui.CyleLorFragment
import com.app.media.ui.PageChangeListener
import com.app.media.ui.PendingCleanTask
import common.clean.module.databinding.CleanupFragmentVideoCleanBinding
import app.cylelor.ui.CleanModeFourAction as SecondTabPrimaryAction
import com.app.media.ui.SecondTabSecondaryAction
import app.cylelor.ui.TabClickListener
import app.viewmodel.ItemsViewModel
import app.base.helper.StepRunner
import com.util.codec.text.core.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import oooo0000.o0O0o0O.oO0ooO0o
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class VideoCleanFragment : BaseFragment<FragmentCleanupVideoCleanBinding, ItemsViewModel>() {
    companion object {
        /**
         * Returns the given fragment's binding so collaborators outside the class can reach its
         * views.
         */
        fun tabCallbacks(fragment: VideoCleanFragment): CleanupFragmentVideoCleanBinding = fragment.mBinding
    }

    /**
     * Holds the PendingCleanTask most recently started from the clean confirmation; it is assigned
     * before the task runs.
     */
    var pendingTask: Runnable? = null
    var removeTaskQueue: RemoveTaskQueue? = null
    var callback: (() -> Unit)? = null
    /**
     * Alias for callback: reading or writing onDone reads or writes the same stored lambda.
     */
    var onDone: (() -> Unit)?
        get() = callback
        set(value) { callback = value }
    val tabDialogHelper: TabDialogHelper = TabDialogHelper()
    /**
     * Custom tab views in tab order; entry i becomes the view of tab i in the loop below.
     */
    val tabs = mutableListOf<CleanupTabView>()

    override fun getLayoutId(): Int {
        return R.layout.cleanup_fragment_video_clean
    }

    override fun getViewModel(): ItemsViewModel {
        // Scoped to the activity, so other fragments of the same activity that ask for
        // ItemsViewModel get this same instance.
        return ViewModelProvider(requireActivity(), ItemsViewModel.ItemsViewModelFactory()).get(ItemsViewModel::class.java)
    }

    override fun initData() {
        // Both observers are handed this fragment, so they can act on its views and fields when
        // the state changes.
        SelectionManager.getInstance().selectionState.observe(this, CleanStateObserver(this))
        mModel.fragmentState.observe(this, FragmentStateObserver(this))
    }

    override fun initView() {
        // 准备Tab数据
        val fragments = ArrayList<Fragment>()
        // The first page gets the low flag set and true; the second page gets the high flag set
        // and false.
        fragments.add(CyleLorFragment.newInstance(tabDialogHelper.getBitFlagsLow(), true, StringDecoder.decode(byteArrayOf(), 59)))
        fragments.add(CyleLorFragment.newInstance(tabDialogHelper.getBitFlagsHigh(), false, StringDecoder.decode(byteArrayOf(), 249)))


        // 设置ViewPager
        mBinding.viewPager.adapter = TabFragmentAdapter(fragments, childFragmentManager)
        mBinding.viewPager.addOnPageChangeListener(
            PageChangeListener(
                this
            )
        )

        // 设置标签选择监听器
        mBinding.tabLayout.addOnTabSelectedListener(TabClickListener())

        // 关联 ViewPager 和 TabLayout
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)


        // 添加自定义Tab视图
        val tabCount = mBinding.viewPager.adapter?.count ?: 0

        // The first tab view is built from the default item set with the two first-tab actions;
        // the second uses the alternate set with the second-tab actions.
        tabs.add(tabDialogHelper.setupTabs(oO0ooO0o.oOo0o0O0(byteArrayOf(), 221), tabDialogHelper.createDefaultTabItems(
            FirstTabPrimaryAction(this),
            FirstTabSecondaryAction(this)
        )))
        tabs.add(tabDialogHelper.setupTabs(StringDecoder.decode(byteArrayOf(), 142), tabDialogHelper.createAltTabItems(
            SecondTabPrimaryAction(this),
            SecondTabSecondaryAction(this)
        )))


        // 绑定Tab与自定义视图
        for (i in 0 until tabCount) {
            // getTabAt can return null, which skips that tab; tabs[i] needs at least tabCount
            // entries, and here both counts are two.
            mBinding.tabLayout.getTabAt(i)?.apply {
                customView = tabs[i]
            }
        }

        // 配置ViewPager
        mBinding.viewPager.offscreenPageLimit = 2
        // With offscreenPageLimit 2, both pages stay created while the first page is shown.
        mBinding.viewPager.currentItem = 0

        // 绑定点击事件
        mBinding.cleanButton.setOnClickListener {
            // 获取选中项
            val items = SelectionManager.getInstance().selected
            // With nothing selected, the tap does nothing: no event and no dialog.
            if (items.isEmpty()) {
                return@setOnClickListener
            }
            // The mode is read once for the first event, while the dialog callbacks read
            // mModel.mode again when they fire, so a mode change while the dialog is open shows up
            // only in the later events.
            val currentMode = mModel.mode

            // The event label depends on the mode: 2 and 4 each have their own label, and any
            // other value falls to the third.
            EventTracker.logError(oO0ooO0o.oOo0o0O0(byteArrayOf(), 48), when (currentMode) {
                    2 -> StringDecoder.decode(byteArrayOf(), 248)
                    4 -> StringDecoder.decode(byteArrayOf(), 237)
                    else -> StringDecoder.decode(byteArrayOf(), 112)
                })


            // 显示确认对话框
            tabDialogHelper.showConfirmDialog(requireActivity(), items, {

                // 确认后的操作
                EventTracker.logError(StringDecoder.decode(byteArrayOf(), 64), when (mModel.mode) {
                        2 -> StringDecoder.decode(byteArrayOf(), 248)
                        4 -> StringDecoder.decode(byteArrayOf(), 237)
                        else -> StringDecoder.decode(byteArrayOf(), 112)
                    })
                showLoading(StringDecoder.decode(byteArrayOf(), 112))
                // The loading box cannot be closed by tapping outside it while the clean task
                // runs.
                setCanceledOnTouchOutside(false)
                val task = PendingCleanTask(this)
                // The task is stored before run() so it can still be reached through pendingTask
                // while it is running.
                pendingTask = task
                task.run()
            }, {
                // 取消后的操作
                EventTracker.logError(oO0ooO0o.oOo0o0O0(byteArrayOf(), 226), when (mModel.mode) {
                        2 -> StringDecoder.decode(byteArrayOf(), 248)
                        4 -> StringDecoder.decode(byteArrayOf(), 237)
                        else -> StringDecoder.decode(byteArrayOf(), 112)
                    })
            }, oO0ooO0o.oOo0o0O0(byteArrayOf(), 17))
        }


        // 绑定点击事件
        mBinding.scanButton.setOnClickListener {
            // 获取选中项
            val items = SelectionManager.getInstance().selected
            // As with cleaning, an empty selection ends the tap with no event or loading box.
            if (items.isEmpty()) {
                return@setOnClickListener
            }
            EventTracker.logError(StringDecoder.decode(byteArrayOf(), 137), when (mModel.mode) {
                2 -> StringDecoder.decode(byteArrayOf(), 248)
                4 -> StringDecoder.decode(byteArrayOf(), 237)
                else -> StringDecoder.decode(byteArrayOf(), 112)
            })


            // 显示加载框
            showLoading(StringDecoder.decode(byteArrayOf(), 42))
            setCanceledOnTouchOutside(false)

            // 按顺序执行：处理所选文件、更新加载提示、关闭加载框
            val runner = StepRunner(null)
            runner.addStep(object : StepRunner.Step() {
                // Each step suspends until its StepContinuation is resumed with true, which is
                // what lets the next step begin.
                override suspend fun execute(): Boolean = suspendCoroutine { continuation ->
                    val next = StepRunner.StepContinuation(continuation)
                    viewScope.launch(Dispatchers.IO) {
                        for (item in items) {
                            // Each path is indexed in turn on Dispatchers.IO; a null path throws
                            // here and the step is never resumed.
                            MediaIndexer().scanAndInsert(AppContextHolder.getContext(), item.path!!)
                        }
                        // A fixed 2000 ms pause after the last scan, before the loading text
                        // changes.
                        delay(2000L)
                        next.resume(true)
                    }
                }
            })
            runner.addStep(object : StepRunner.Step() {
                override suspend fun execute(): Boolean = suspendCoroutine { continuation ->
                    val next = StepRunner.StepContinuation(continuation)
                    viewScope.launch {
                        // showLoading is switched to the main dispatcher because it touches the
                        // UI.
                        withContext(Dispatchers.Main) {
                            showLoading(oO0ooO0o.oOo0o0O0(byteArrayOf(), 109))
                        }
                        // The second step waits 1000 ms, so at least three seconds pass after the
                        // scans before the box closes.
                        delay(1000L)
                        next.resume(true)
                    }
                }
            })
            runner.addStep(object : StepRunner.Step() {
                override suspend fun execute(): Boolean = suspendCoroutine { continuation ->
                    val next: Continuation<Boolean> = StepRunner.StepContinuation(continuation)
                    // hideLoading is called straight inside execute, with no dispatcher switch,
                    // and the step resumes at once.
                    hideLoading()
                    next.resume(true)
                }
            })
            // The runner is driven from scope, while the first two steps launch their work in
            // viewScope.
            scope.launch {
                runner.start()
            }
        }
    }
}
