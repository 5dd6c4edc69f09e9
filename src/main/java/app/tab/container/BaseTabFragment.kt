/*
 * A tab screen that fills its container the first time it becomes visible. It inflates a shared
 * layout and shows a wide panel only when a subclass enables it. On first visibility it prepares
 * the container and gets the tab's fragment. One tab tag gets its fragment from a local factory,
 * and every other tag loads it through an activity-scoped view model. A shared callback puts the
 * resulting fragment into the container.
 */
package app.tab.container

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.base.LazyLoadFragment
import app.crash.AppLogger
import app.databinding.OpenFragmentTabContainerBinding
import app.log.fragment.DefaultFragmentFactory
import app.media.track.KeyValuePair
import app.media.track.ResultCallback
import app.util.MethodInvoker
import app.util.StringDecoder
import kotlinx.coroutines.launch
import oooo0000.o0O0o0O.oO0ooO0o

/**
 * Abstract base fragment for ONE tab.
 * Loads its own Fragment into the container when first visible.
 */
abstract class BaseTabFragment : LazyLoadFragment() {
    /**
     * Scoped to the activity, so all tabs in the same activity share one view model instance.
     */
    private val viewModel: TabContainerViewModel by lazy {
        ViewModelProvider(requireActivity())[TabContainerViewModel::class.java]
    }

    /**
     * Decides which branch of onFirstVisible runs and is appended to the log message.
     */
    abstract fun getTabTag(): String

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val binding = OpenFragmentTabContainerBinding.inflate(inflater, container, false)
        // isWideLayout is read only here, when the binding is created. Changing it later has no
        // effect on an existing view.
        if (isWideLayout) {
            binding.widePanel.visibility = View.VISIBLE
        } else {
            binding.widePanel.visibility = View.GONE
        }
        return binding
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        AppLogger.logInfo(
            StringDecoder.decode(byteArrayOf(), 159),
            StringDecoder.decode(byteArrayOf(), 155) + getTabTag()
        )
        setupContainer()
        val model: TabContainerViewModel = viewModel
        val activity: FragmentActivity = requireActivity()
        val tab: String = getTabTag()
        // Replaces the container's content through the child fragment manager only when the pair
        // carries a fragment. Pairs without one, such as the failure pair below, are silently
        // ignored.
        val callback = ResultCallback<KeyValuePair<Fragment>> { pair ->
            val fragment = pair.value
            if (fragment != null) {
                val container: LinearLayout =
                    (requireBinding() as OpenFragmentTabContainerBinding).tabContainer
                childFragmentManager.beginTransaction()
                    .replace(container.id, fragment)
                    .commitAllowingStateLoss()
            }
        }
        if (tab == StringDecoder.decode(byteArrayOf(), 179)) {
            val fragment: Fragment? = DefaultFragmentFactory.getInstance()
                .createFragment(0, StringDecoder.decode(byteArrayOf(), 239))
            // A created fragment is wrapped with code 0. A null from the factory becomes a code-1
            // pair with only a message, so the callback skips it.
            val pair: KeyValuePair<Fragment> = if (fragment != null) {
                KeyValuePair(0, StringDecoder.decode(byteArrayOf(), 158), fragment)
            } else {
                val message = oO0ooO0o.oOo0o0O0(byteArrayOf(), 109)
                KeyValuePair(1, message)
            }
            callback.accept(pair)
        } else {
            // Launched in the view's scope, so the remote load is tied to the current view rather
            // than the fragment itself.
            viewScope.launch {
                model.loadRemoteTab(activity, tab, callback)
            }
        }
    }

    fun setupContainer() {
        val container: LinearLayout = (requireBinding() as OpenFragmentTabContainerBinding).tabContainer
        // encoded call applied to the tab container with argument 0
        MethodInvoker.invoke(byteArrayOf(), 149, container, 0)
    }

    /**
     * Defaults to false, which hides the wide panel. Subclasses override it to show the panel.
     */
    open val isWideLayout: Boolean
        get() = false

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_TAB: Int = 0

        private val TAG: String = oO0ooO0o.oOo0o0O0(byteArrayOf(), 163)
    }
}
