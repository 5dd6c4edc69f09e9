package app.animation.transition

import android.view.ViewGroup
import android.widget.ImageView
import app.animation.lifecycle.AnimatorEvent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * Bundles the views, bounds and optional listener for an overlay animation. When invoked with an
 * animator-event LiveData, it subscribes a StateObserver that reads these properties on every
 * event.
 */
class OverlayShowLambda(
        /**
         * 传递给观察者
         */
        val lifecycleOwner: LifecycleOwner,
        /**
         * 可选的动画回调
         */
        val options: TransitionAnimator.AnimationListener?,
        /**
         * 交给 TransitionAnimator.interpolateViews 插值的 view
         */
        val imageView: ImageView,
        /**
         * 插值的起始边界
         */
        val sourceView: TransitionAnimator.Bounds,
        /**
         * 插值的目标边界
         */
        val targetView: TransitionAnimator.Bounds,
        /**
         * 添加的容器
         */
        val container: ViewGroup,
        showDuration: Long) : (MutableLiveData<AnimatorEvent?>) -> Unit
{
    override fun invoke(data: MutableLiveData<AnimatorEvent?>) {
        // The observer is tied to lifecycleOwner and detaches when it is destroyed; each invoke
        // adds another observer, so invoking twice on the same LiveData handles each event twice.
        data.observe(lifecycleOwner, StateObserver<AnimatorEvent?>(this))
    }
}
