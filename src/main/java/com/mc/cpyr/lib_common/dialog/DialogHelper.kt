/*
 * Shows dialogs on behalf of a fragment and passes each dialog's result code to a callback. All
 * result subscriptions are kept in one set that is cleared when the fragment is destroyed.
 */
package com.mc.cpyr.lib_common.dialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.common.ui.base.dialog.AppDialogFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * 替页面显示对话框，关闭时把结果码交给回调；页面销毁后不再回调
 */
class DialogHelper(fragment: Fragment) {

    private val disposables = CompositeDisposable()

    init {
        // clear disposes every pending result subscription but leaves the set usable, so a later
        // show still delivers its result.
        fragment.lifecycle.addObserver(androidx.lifecycle.LifecycleEventObserver { _, event ->
            if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) disposables.clear()
        })
    }

    fun showDialog(dialog: AppDialogFragment, manager: FragmentManager, tag: String, callback: (Int) -> Unit) =
        show(dialog, manager, tag, callback)

    fun show(dialog: AppDialogFragment, manager: FragmentManager, tag: String, callback: (Int) -> Unit) {
        disposables.add(dialog.showForResult(manager, tag).subscribe { callback(it) })
    }
}
