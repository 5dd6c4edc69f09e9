/*
 * Runs the splash ad screen. Once the activity is created, it records an analytics event, starts a
 * 5-second timeout that passes -3 to the button observer, and observes the shared ad state for the
 * lifetime of the view. Its layout is inflated through SplashAdLayoutBinding. Companion extensions
 * let other classes in the package remove the fragment and reach its private button observer.
 */
package app.splash.ad

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import shared.support.debug.config.level.check.DrawableLookup
import app.core.ad.event.AdEventBus as AdStateBus
import app.base.LazyLoadFragment
import app.framework.ui.timeout.TimeoutController
import app.framework.util.log.MyLog
import app.security.strings.StringDecoder
import app.splash.databinding.SplashAdLayoutBinding
import app.core.internal.common.AnalyticsSink
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import app.splash.ad.FragmentChangeObserver as AdStateListener

class SplashAdFragment : LazyLoadFragment() {

    /**
     * Created on first access and bound to this fragment; getBtnObserver in the companion hands it
     * to SplashAdStateObserver.
     */
    private val btnObserver: BtnInterfaceObserver by lazy { BtnInterfaceObserver(this) }

    /**
     * Holds the timer started in onActivityCreated and stays null until then; it is internal, so
     * other code in the module can reach it.
     */
    internal var timeoutJob: TimeoutController.Timer? = null

    /**
     * Passes attachToParent false because the fragment machinery adds the returned root view to
     * the container itself.
     */
    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding =
        SplashAdLayoutBinding.inflate(inflater, group, false)


    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        AnalyticsSink.onEvent(StringDecoder.decode(byteArrayOf(), 200))

        /**
         * 超时检测
         * 5s后执行超时回调
         */
        val timeoutController = TimeoutController(scope)
        // When 5,000 ms pass, the callback logs at level 1 and passes -3 to the button observer,
        // which is the same code SplashAdStateObserver sends for status ordinal 6.
        timeoutJob = timeoutController.timeout(5_000L) {
            if (DrawableLookup.isLoggable(1)) MyLog.d(StringDecoder.decode(byteArrayOf(), 94).toString())
            btnObserver.Btn(-3)
        }

        // Passing viewLifecycleOwner ties the subscription to the view's lifecycle rather than the
        // fragment's, so a recreated view gets a fresh observer.
        AdStateBus.get().adState.observe(
            viewLifecycleOwner,
            AdStateListener<Any>(this)

        )

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * 通过父FragmentManager对当前页面提交事务
         */
        fun SplashAdFragment.launchNextScreen() {

            // parentFragmentManager throws when the fragment is not attached to a manager; mapping
            // that to null makes the removal a no-op.
            val fragmentManager = try {
                parentFragmentManager
            } catch (e: Exception) {
                null
            }

            // commitAllowingStateLoss lets the removal go through even after the host has saved
            // its state, where commit would throw.
            fragmentManager?.let { it.beginTransaction().apply { remove(this@launchNextScreen) }.commitAllowingStateLoss()
 }

        }

        /**
         * Exposes the private lazy observer; the first call creates it.
         */
        fun SplashAdFragment.getBtnObserver() = btnObserver

    }
}
