/*
 * Shows a task list screen driven by an activity-scoped ConsentController. On first visibility it
 * logs an analytics event with the controller's extras, writes an initial title, and asks the
 * controller to report readiness through a one-shot callback. It then attaches three LiveData
 * observers, which rewrite the title, replace the list, or refresh one row. The observers reach
 * back into this fragment for its binding, mediaAdapter and callback, so those members stay
 * public.
 */
package app.scenes.task.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.LazyLoadFragment as AdRequestContext
import app.core.internal.common.AnalyticsSink
import net.qiandroiddk.rufctssonar.R.layout as LayoutIds
import app.ui.binding.layout.TaskBinding
import app.cache.model.NamedAction
import ad.events.ConsentController
import app.scenes.adapter.TaskSceneAdapter
import app.media.track.ActionCallback
import app.util.view.support.HashUtils
import com.drakeet.multitype.MultiTypeAdapter
import kotlinx.coroutines.launch
import lib.text.TextDecoder

class SceneTaskFragment : AdRequestContext() {

    /**
     * Fetched from the activity's ViewModelProvider, so fragments in the same activity share one
     * instance whose state outlives this view.
     */
    val consentController: ConsentController by lazy {
        ViewModelProvider(requireActivity()).get(ConsentController::class.java)
    }

    val mediaAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(
                NamedAction::class.java as Class<Any>,
                TaskSceneAdapter()
            )
        }
    }

    /**
     * Used at most once per readiness result: OneShotBooleanConsumer invokes it and then resets it
     * to null.
     */
    var callback: ActionCallback<Fragment, Boolean>? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        DataBindingUtil.inflate<TaskBinding>(inflater, LayoutIds.nf_fragment_scenes_task, container, false, null)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        // Each byte is XOR-chained with the one before it; the first one uses a fixed key.
        val eventBytes = ByteArray(1)
        for (index in eventBytes.size - 1 downTo 1) {
            eventBytes[index] = (eventBytes[index].toInt() xor eventBytes[index - 1].toInt()).toByte()
        }
        eventBytes[0] = (44 xor eventBytes[0].toInt()).toByte()
        AnalyticsSink.logEvent(
            String(eventBytes, Charsets.UTF_8),
            consentController.getExtras()
        )
        val binding = binding as TaskBinding
        val titleView = binding.titleView
        val builder = HashUtils.newTextBuilder(byteArrayOf(), 45, titleView)
        val prefixBytes = ByteArray(24)
        for (index in 23 downTo 1) {
            prefixBytes[index] = (prefixBytes[index].toInt() xor prefixBytes[index - 1].toInt()).toByte()
        }
        prefixBytes[0] = (prefixBytes[0].toInt() xor 32).toByte()
        titleView.text = builder.append(String(prefixBytes, Charsets.UTF_8))
            .append(TextDecoder.decode(byteArrayOf(), 204))
            .toString()
        // The launch runs in the controller's viewModelScope, so it is tied to the activity-scoped
        // ViewModel rather than to this fragment's view.
        val callback = OneShotBooleanConsumer<Any>(this)
        consentController.viewModelScope.launch {
            consentController.onReady(callback)
        }
        // Set before the observers attach, since an observer on an active owner can receive the
        // current list immediately.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Bound to viewLifecycleOwner, so all three observers detach when the view is destroyed.
        consentController.visibilityEvents.observe(viewLifecycleOwner, TitleObserver<Any?>(this))
        consentController.pendingEvents.observe(viewLifecycleOwner, ListObserver<Any?>(this))
        consentController.retryCount.observe(viewLifecycleOwner, ItemChangedObserver<Any?>(this))
    }

    companion object {
        init {
            // Decoded once when the class loads; the result is not kept.
            TextDecoder.decode(byteArrayOf(), 120)
        }
    }
}
