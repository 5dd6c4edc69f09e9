/*
 * Runs a network test screen. On start it refreshes the connection state and shows the connection
 * name. startUpload then queues delay, speed and stability steps into a SceneGroup, which the
 * activity-scoped ScenesViewModel runs while the fragment-scoped NetworkTestViewModel publishes
 * progress that drives the speed text and the Lottie frame. When the last step reports, the
 * completion animation plays, the platform flag is cleared and the caller's callback gets true. An
 * analytics event is sent on view teardown only if a started run never reached its last step.
 */
package app.networktest.tasks

import android.graphics.Color
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.core.internal.common.AnalyticsSink
import app.base.util.CountdownFormatter as SizeFormatter
import app.common.ui.text.SpanUtils
import app.toast.showToast
import app.ui.base.binding.BaseViewModel
import app.core.common.callback.Callback2
import app.core.common.callback.ConfirmCallback
import app.storage.util.FragmentTransactor as FragmentUtils
import app.core.scenes.R
import app.core.scenes.databinding.ScenesFragmentNetworkTestBinding
import app.network.state.NetworkManager
import app.cache.model.NamedAction
import app.cache.model.SceneGroup
import app.envelope.ads.ScenesViewModel
import app.envelope.ads.ZenroRexFactoryProvider as ScenesViewModelFactory
import app.cooldown.AdReadyObserver as AdStateObserver
import androidx.databinding.ViewDataBinding
import app.ui.task.TaskFragment
import app.core.scenes.util.KLog
import com.vellafen.sceneslib.manager.network.ConnectInfo
import com.vellafen.sceneslib.ui.LottieFragment
import java.util.ArrayList

class NetworkTestFragment : LottieFragment<ViewDataBinding, BaseViewModel>() {

    override var resultCallback: ConfirmCallback<Boolean>? = null

    /**
     * Created on first access and scoped to this fragment, unlike the ScenesViewModel from
     * getViewModel, which is scoped to the activity and so shared with other fragments in that
     * activity.
     */
    private val viewModelLazy by lazy {
        ViewModelProvider(this, NetworkTestViewModelFactory()).get(NetworkTestViewModel::class.java)
    }

    override fun bindModelEvents(callback: ConfirmCallback<Boolean>) {
        (mModel as ScenesViewModel).playIntroAnim((mBinding as ScenesFragmentNetworkTestBinding).animView, callback)
    }

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_network_test
    }

    override fun getViewModel(): BaseViewModel {
        return ViewModelProvider(requireActivity(), ScenesViewModelFactory()).get(ScenesViewModel::class.java)
    }

    override fun initData() {
        super.initData()
        // Triggers a fresh connection lookup so the connectInfo observer below receives current
        // data; a null info clears the text.
        NetworkManager.getInstance().refresh()
    }

    override fun initObserver() {
        super.initObserver()
        NetworkManager.getInstance().connectInfo.observe(viewLifecycleOwner, Observer<ConnectInfo?> { info ->
            (mBinding as ScenesFragmentNetworkTestBinding).infoText.text = info?.name ?: ""
        })
        viewModelInstance.progress.observe(viewLifecycleOwner, Observer { result ->
            if (result != null) {
                // Code 0 is handled as a progress update; any other code only shows a toast and
                // leaves the speed text and animation as they were.
                if (result.code == 0) {
                    // A null value counts as zero bytes; a non-Long value would throw a
                    // ClassCastException here.
                    val cumulative = result.value as Long? ?: 0L
                    val bytes = SizeFormatter.formatSize(cumulative)
                    val units = SizeFormatter.formatUnit(cumulative)
                    (mBinding as ScenesFragmentNetworkTestBinding).speedText.text =
                        bytes + units + oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 0)
                    (mBinding as ScenesFragmentNetworkTestBinding).titleText.text =
                        o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 130)
                    // Maps up to 25 MB onto frames 33..52 of the 69-frame animation
                    val frame = 19 * (if (cumulative <= 26214400) cumulative * 1.0F / 26214400 else 1.0F) + 33
                    // Example: 13107200 bytes, half of the 25 MB cap, gives frame 19*0.5+33 = 42.5
                    // and progress 42.5/69 ≈ 0.62. Zero bytes gives frame 33 (≈0.48), and anything
                    // at or above 26214400 stays at frame 52 (≈0.75), so frames past 52 are never
                    // reached by progress updates.
                    val process = frame / 69
                    KLog.logInfo(
                        oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 76),
                        o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 190) + frame
                                + o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 159) + process
                    )
                    (mBinding as ScenesFragmentNetworkTestBinding).animView.progress = process
                } else {
                    showToast(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 156))
                }
            }
        })
    }

    override fun initView() {
        val titleLabel = SpanUtils.highlight(
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 199),
            arrayOf<String>(),
            Color.parseColor(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 199))
        )
        (mBinding as ScenesFragmentNetworkTestBinding).titleText.let {
            it.text = oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 133)
        }
        (mBinding as ScenesFragmentNetworkTestBinding).headerLayout.toolbarTitle.text = titleLabel
        (mModel as ScenesViewModel).run {
            // Uses the fragment itself as lifecycle owner, so this observer stays registered until
            // the fragment is destroyed, not only until its view is.
            adReady.observe(this@NetworkTestFragment, AdStateObserver(this@NetworkTestFragment))
        }
        (mBinding as ScenesFragmentNetworkTestBinding).toolbarLayout.let {
            // The toolbar is made transparent, its navigation icon removed and its title taken
            // from the ad config.
            it.toolbarView.setBackgroundResource(android.R.color.transparent)
            it.toolbar.run {
                title = (mModel as ScenesViewModel).getAdConfig().title
                navigationIcon = null
            }
        }
    }

    override fun refreshStats(stats: Boolean) {
        // Reads the latest progress value once rather than observing it; before any progress
        // arrives it is zero.
        val totalBytes = viewModelInstance.progress.value?.value as Long? ?: 0L
        val units: String = SizeFormatter.formatSize(totalBytes)
        val state: String = SizeFormatter.formatUnit(totalBytes)
        (mModel as ScenesViewModel).getAdConfig().label =
            units + state + oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 152)
        // Rating picked by the measured byte count
        (mModel as ScenesViewModel).getAdConfig().description =
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 237) +
                    (if (totalBytes < 51200) {
                        // Thresholds are 50 KB, 300 KB, 1 MB and 10 MB; for example 500000 bytes
                        // fails the first two checks and takes the third branch.
                        oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 188)
                    } else if (totalBytes < 307200) {
                        o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 65)
                    } else if (totalBytes < 1048576) {
                        o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 53)
                    } else if (totalBytes < 10485760L) {
                        o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 41)
                    } else {
                        oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 1)
                    }) +
                    oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 166)
        (mModel as ScenesViewModel).getAdConfig().label = totalBytes.toString()
        (mModel as ScenesViewModel).getAdConfig().description = viewModelInstance.latency.value.toString()
        // The stats flag is passed through unchanged, and nothing is forwarded when no
        // resultCallback is set.
        resultCallback?.accept(stats)
    }

    override fun startUpload(callback: ConfirmCallback<Boolean>) {
        (mBinding as ScenesFragmentNetworkTestBinding).animView.run {
            // Stops any running intro animation and widens the frame range to 0..69 so progress
            // updates may set any frame.
            cancelAnimation()
            setMinAndMaxFrame(0, 69)
        }
        viewModelInstance.run {
            // Captured here so testSpeed receives the view lifecycle owner that is current when
            // the run starts.
            val owner = viewLifecycleOwner
            speedProgress.value = 0f
            // List order is the run order handed to runTask: delay, then speed, then stability.
            val actions = ArrayList<NamedAction>()
            actions.add(NamedAction(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 241)) {
                testDelay()
            })
            actions.add(NamedAction(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 24)) {
                testSpeed(owner)
            })
            actions.add(NamedAction(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 63)) {
                testStability()
            })
            val sceneGroup = SceneGroup(
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 11),
                "",
                actions
            )
            AnalyticsSink.report(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 53))
            // Marks a run as in progress; onDestroyView checks this to report a run left
            // unfinished.
            platform = true
            (mBinding as ScenesFragmentNetworkTestBinding).overlay.visibility = View.VISIBLE
            // Puts a TaskFragment into the task_layout container while the overlay above is
            // visible.
            FragmentUtils.replaceFragment(childFragmentManager, TaskFragment(), R.id.task_layout, "")
            (mModel as ScenesViewModel).runTask(sceneGroup, object : Callback2 {
                override fun onProgress(total: Any?, index: Any?, success: Any?) {
                    // Arguments arrive untyped and are cast directly, so a value of another type
                    // would throw.
                    val total = total as Int
                    val index = index as Int
                    val flag = success as Boolean
                    KLog.logInfo(
                        oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 205),
                        oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 44) + total
                                + o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 147) + index
                                + oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 200) + flag
                    )
                    // Completion fires on the last step: with total 3, index 2 or higher triggers
                    // it, while lower indices are only logged.
                    if (index >= total - 1) {
                        (mModel as ScenesViewModel).playOnceAnim((mBinding as ScenesFragmentNetworkTestBinding).animView, callback)
                        viewModelInstance.platform = false
                        callback.accept(true)
                    }
                }
            })
        }
    }

    override fun onDestroyView() {
        // True only after startUpload set it and before the final progress callback cleared it.
        if (viewModelInstance.platform) {
            AnalyticsSink.report(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 191))
        }
        super.onDestroyView()
    }

    /**
     * Confirmation always succeeds at once with true.
     */
    override fun onConfirm(callback: ConfirmCallback<Boolean>) {
        callback.accept(true)
    }

    /**
     * Exposes the cast binding; it throws if mBinding is of another binding type.
     */
    val binding: ScenesFragmentNetworkTestBinding get() = mBinding as ScenesFragmentNetworkTestBinding

    private val viewModelInstance: NetworkTestViewModel
        get() = viewModelLazy

    companion object {
        /**
         * Runs once when the companion object is initialized; the returned value is discarded.
         */
        init {
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 182)
        }
    }
}
