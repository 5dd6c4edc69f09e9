/*
 * Hosts the content for one tab, using a position and tag read from its arguments, and watches two
 * registries for state updates. Each update sets the error text. A READY state posts a job that
 * swaps in a fresh ContentFragment, while any other state drops the current child and posts a load
 * request to TabItemLoader. pendingFragment tracks the one child, so removePendingFragment runs
 * before each swap and when the view is destroyed.
 */
package app.feed.listing

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.ApiViewModel
import app.base.list.UntypedBindingFragment as BindingFragment
import app.news.common.host.TabItem
import app.log.log
import app.log.fragment.ComponentRegistry
import app.media.track.KeyValuePair
import app.storage.util.DefaultTagProvider
import app.storage.util.FragmentTransactor
import app.news.feature.lockscreen.R
import app.news.feature.lockscreen.databinding.NewsFragmentBinding

/**
 * [ContainerFragment] 是锁屏新闻功能的主容器。
 *
 * 为锁屏选中的新闻标签持有容器视图。在内容状态变化时，会在容器内添加或移除 [ContentFragment]——
 * 当状态为 [TabItem.State.READY] 时展示 [ContentFragment]，否则显示错误文本，并在非就绪
 * (正在加载)状态时通过 [TabItemLoader] 预加载内容
 */
class ContainerFragment : BindingFragment() {

    /**
     * Keys both the tagged-fragment lookup and the ContentFragment built on READY.
     */
    @JvmField
    var tabTag = ""
    @JvmField
    var position = 0
    /**
     * Holds the child last handed to the transactor, or null once removePendingFragment has run.
     */
    @JvmField
    var pendingFragment: Fragment? = null

    /**
     * [getLayoutId] 返回锁屏容器片段的布局资源 id
     *
     * @return `R.layout.news_fragment_container`，用作主容器视图
     */
    override fun getLayoutId(): Int {
        return R.layout.news_fragment_container
    }

    /**
     * [initData] 从 fragment 参数中初始化 [position] 与 [tabTag]
     */
    override fun initData() {
        // The safe call and elvis both fall back, so missing arguments give position 0 and an
        // empty tag.
        position = arguments?.getInt(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 139), 0) ?: 0
        tabTag = arguments?.getString(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 133), "") ?: ""
    }

    /**
     * [initView] 初始化时将 errorTextView 设为可见，
     * 其后由 [onContentStateChanged] 根据内容状态切换。
     */
    override fun initView() {
        (binding as NewsFragmentBinding).errorTextView.visibility = View.VISIBLE
    }

    /**
     * [createViewModel] 以宿主 activity 为作用域获取 [NewsViewModel]
     *
     * @return 与宿主 activity 绑定的 [NewsViewModel] 实例
     */
    override fun createViewModel(): ApiViewModel {
        // Scoping to the activity gives every instance in the same activity one shared
        // NewsViewModel.
        val viewModel = ViewModelProvider(requireActivity()).get(NewsViewModel::class.java)
        return viewModel
    }

    /**
     * [onDestroyView] 销毁视图时，通过 [removePendingFragment] 清理仍处于等待中的 [ContentFragment]
     */
    override fun onDestroyView() {
        super.onDestroyView()
        removePendingFragment()
    }

    /**
     * [initObserver] 通过 [viewLifecycleOwner] 订阅 [TabItem.ComponentRegistry.get].listeners，
     * 因此当内容状态变化时 [onContentStateChanged] 会被调用
     */
    override fun initObserver() {
        // Bound to viewLifecycleOwner, so updates stop with the view and resume when a new view is
        // built.
        TabItem.ComponentRegistry.get().listeners.observe(viewLifecycleOwner, this::onContentStateChanged)
        val registry = ComponentRegistry.instance
        registry.listeners.observe(viewLifecycleOwner, ContentStateObserver(this))
        // Seeds a first pair only when no value exists yet, so an earlier value is never
        // overwritten.
        if (registry.listeners.value == null) registry.listeners.value = KeyValuePair(0, null, registry.activeListener)
    }

    /**
     * [onContentStateChanged] 是锁屏注册表上 [ComponentState] 更新的响应处理器。
     *
     * 当内容处于 [TabItem.State.READY] 时，在 UI 线程创建 [ContentFragment] 并添加到容器视图，同时登记到当前 tag 的
     * taggedFragment 中。其它状态下会移除 [pendingFragment]，显示错误文本，并在 UI 线程投递一次 [ComponentState]
     * 到 [TabItemLoader] 执行预加载
     *
     * @param state 当前锁屏内容的 [ComponentState]
     */
    private fun onContentStateChanged(state: ComponentState) {
        val containerView = binding as NewsFragmentBinding
        val taggedFragment = TabItem.TabItemFragmentManager.get().getTaggedFragment(tabTag)
        val fragmentManager = childFragmentManager
        val transactor = FragmentTransactor
        // Only READY counts as ready; every other state, including loading, takes the error
        // branch.
        val ready = state == TabItem.State.READY
        containerView.errorTextView.visibility = if (ready) View.GONE else View.VISIBLE
        containerView.errorTextView.text = getString(R.string.dp_news_error_text_text, "" + state)
        if (ready) {
            uiHandler.post {
                // Skips the swap if the fragment has detached by the time the posted job runs.
                if (activity == null) {
                    return@post
                }
                // Removing first keeps at most one child: two READY updates in a row post two
                // jobs, and the second removes the first job's fragment before adding its own.
                removePendingFragment()
                val contentFragment = ContentFragment.create(position, tabTag)
                taggedFragment.put(tabTag, contentFragment, true)
                pendingFragment = contentFragment
                transactor.replaceTo(fragmentManager, R.id.pendingFragment, "contentFragment", contentFragment)
            }
        } else {
            // This removal runs at once rather than posted, so the child is gone before the load
            // request is queued.
            removePendingFragment()
            uiHandler.post {
                TabItemLoader.get().load(state)
            }
        }
    }

    /**
     * [removePendingFragment] 若 [pendingFragment] 非空，则记录日志，并在其已添加时将其从子 FragmentManager 中移除；
     * 最后清空 [pendingFragment]
     */
    fun removePendingFragment() {
        val fragment = pendingFragment
        if (fragment != null) {
            val manager = childFragmentManager
            DefaultTagProvider.log(
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 152),
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 239) + fragment
            )
            val transaction = manager.beginTransaction()
            // A fragment that was never added is only dropped by clearing the field;
            // commitAllowingStateLoss lets removal run after state is saved.
            if (fragment.isAdded) {
                transaction.remove(fragment)
                transaction.commitAllowingStateLoss()
            }
        }
        // Cleared in every case, including when the field was already null.
        pendingFragment = null
    }

    companion object {
        init {
            // 类加载时解码，结果未被使用
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 248)
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 78)
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 224)
        }
    }

}
