/*
 * Acts as a one-argument function that takes a LiveData of AnimatorEvents and registers a
 * GoldObserver tied to owner's lifecycle, and that observer updates goldView's gold text.
 */
package app.ui.cash.countdown

import com.mc.cpyr.lib_common.widgets.MySelfGoldView
import kotlin.jvm.internal.Lambda
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.animation.lifecycle.AnimatorEvent

class GoldUpdateLambda(val owner: LifecycleOwner, val goldView: MySelfGoldView, goldValue: Float) :
    Lambda<Unit>(1), (MutableLiveData<AnimatorEvent?>) -> Unit {

    override fun invoke(p1: MutableLiveData<AnimatorEvent?>) {
        p1.observe(owner, GoldObserver(this))
    }
}
