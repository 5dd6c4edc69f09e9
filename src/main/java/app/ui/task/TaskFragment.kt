/*
 * Renders the activity-scoped ScenesViewModel's sceneListData as a task screen: each SceneGroup
 * sets the title, an optional description and the NamedAction rows of a MediaAdapter. initView
 * gives the list its vertical layout manager, and the adapter is attached on the first non-null
 * emission.
 */
package app.ui.task

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.R.layout as NewsViewModel
import app.cache.model.NamedAction
import app.cache.model.SceneGroup
import app.databinding.TaskFragmentBinding
import app.envelope.ads.ZenroRexFactoryProvider
import app.envelope.ads.ScenesViewModel
import app.scene.item.TaskDelegate
import app.ui.base.binding.UntypedFragment as BaseFragment
import app.ui.base.binding.BaseViewModel
import common.recycler.adapter.MediaAdapter

/**
 * 任务中心Fragment
 */
class TaskFragment : BaseFragment() {

    // 延迟初始化：创建Adapter并注册TaskDelegate，用于命名Action列表渲染
    private val adapterLazy = lazy {
        MediaAdapter().apply {
            addDelegate(NamedAction::class, TaskDelegate())
        }
    }
    /**
     * The lazy instance lives as long as the fragment, not its view, so after the view is
     * recreated the observer's null check reattaches this same adapter to the new list.
     */
    val adapter: MediaAdapter by adapterLazy

    /**
     * 加载任务中心布局
     */
    override fun getLayoutId(): Int = NewsViewModel.scenes_fragment_task

    /**
     * 从Activity作用域获取场景ViewModel
     */
    override fun getViewModel(): BaseViewModel {
        // Scoping to requireActivity() returns the instance held by the activity, so it outlives
        // this fragment's view.
        return ViewModelProvider(requireActivity(), ZenroRexFactoryProvider())
            .get(ScenesViewModel::class.java)
    }

    /**
     * 观察场景数据变化，更新标题与任务列表
     */
    override fun initObserver() {
        super.initObserver()
        // Observing with viewLifecycleOwner ends the observation when the view is destroyed, so a
        // recreated view does not stack a second observer.
        getMModel<ScenesViewModel>().sceneListData.observe(
            viewLifecycleOwner,
            object : Observer<SceneGroup> {
                override fun onChanged(it: SceneGroup?) {
                    // 数据实体为空时跳过渲染
                    it ?: return
                    getMBinding<TaskFragmentBinding>().tvTitle.text = it.groupName
                    // An empty groupKey hides the description instead of leaving a blank line.
                    if (it.groupKey.isEmpty()) {
                        getMBinding<TaskFragmentBinding>().tvDesc.visibility = View.GONE
                    } else {
                        getMBinding<TaskFragmentBinding>().tvDesc.text = it.groupKey
                        getMBinding<TaskFragmentBinding>().tvDesc.visibility = View.VISIBLE
                    }
                    // 列表数据源为NamedAction列表
                    val list = it.items
                    if (getMBinding<TaskFragmentBinding>().rvTasks.adapter == null) {
                        getMBinding<TaskFragmentBinding>().rvTasks.adapter = adapter
                    }
                    // Null items clear the list, and the whole list is redrawn because no diff is
                    // computed.
                    adapter.setItems(list ?: emptyList())
                    adapter.notifyDataSetChanged()
                }
            }
        )
    }

    /**
     * 初始化任务列表的垂直布局
     */
    override fun initView() {
        getMBinding<TaskFragmentBinding>().rvTasks.layoutManager = LinearLayoutManager(context)
    }

    /**
     * 任务页目前不需要额外初始化数据
     */
    override fun initData(){}

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
