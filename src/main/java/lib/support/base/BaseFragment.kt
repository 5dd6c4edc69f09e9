/*
 * onResume and onHiddenChanged both try the shared runner. Its flag lets only the first try that
 * finds the fragment resumed and shown call onFirstVisible, and the flag resets with each new
 * view.
 */
package lib.support.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * 懒加载 Fragment：视图创建后 initLayout，首次可见（resumed 且未隐藏）时 onFirstVisible
 */
abstract class BaseFragment : Fragment() {

    private var firstVisibleDone = false

    /**
     * 满足可见条件时只执行一次 onFirstVisible
     */
    val onFirstVisibleRunner = Runnable {
        // Example: a fragment resumed while hidden fails here on isHidden; the later
        // onHiddenChanged(false) finds it resumed and shown and runs onFirstVisible.
        if (!firstVisibleDone && isResumed && !isHidden) {
            firstVisibleDone = true
            onFirstVisible()
        }
    }

    abstract fun getLayoutRes(): Int

    open fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(getLayoutRes(), container, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Resetting here means a fragment whose view is recreated, as after returning from the
        // back stack, gets onFirstVisible again.
        firstVisibleDone = false
        return onCreateRootView(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLayout()
    }

    override fun onResume() {
        super.onResume()
        onFirstVisibleRunner.run()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        onFirstVisibleRunner.run()
    }

    open fun initLayout() {}

    open fun onFirstVisible() {}
}
