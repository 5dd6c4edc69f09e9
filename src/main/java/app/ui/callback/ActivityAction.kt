/*
 * The activity is cast at each call. If the activity is not an Action, execute() does nothing.
 */
package app.ui.callback

import androidx.fragment.app.FragmentActivity

/**
 * 由页面执行的动作：页面实现了 Action 时交给它执行
 */
class ActivityAction(private val activity: FragmentActivity) : Action {

    override fun execute() {
        (activity as? Action)?.execute()
    }
}
