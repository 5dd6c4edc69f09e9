package app.animation.lifecycle

import android.animation.Animator

public sealed class AnimatorEvent(
    public val name: String? = null,
    public val animator: Animator? = null,
) {
    public abstract val isStart: Boolean
    public abstract val isTracking: Boolean
    public abstract val isEnd: Boolean

    // the gold view's reading: a labelled event carries the formatted value in its name
    public fun isSuccessful(): Boolean = this is LabeledEvent
    public val data: String? get() = name
    public fun isValid(): Boolean = isSuccessful()
    public val amount: String? get() = name

    // the fly overlay's reading (transition/StateObserver): start and end come as in its Animator listener
    public val isUpdate: Boolean get() = isTracking
    public val progress: String? get() = name
    public val isFinish: Boolean get() = isStart
    public val isRemove: Boolean get() = isEnd
    public val target: Animator get() = animator!!

    public class RepeatEvent : AnimatorEvent() {
        override val isStart: Boolean get() = false
        override val isTracking: Boolean get() = false
        override val isEnd: Boolean get() = false
    }

    public class CancelEvent : AnimatorEvent() {
        override val isStart: Boolean get() = false
        override val isTracking: Boolean get() = false
        override val isEnd: Boolean get() = false
    }

    public class LabeledEvent(
        name: String,
    ) : AnimatorEvent(
        name = name,
    ) {
        override val isTracking: Boolean = true
        override val isStart: Boolean get() = false
        override val isEnd: Boolean get() = false
    }

    public class StartEvent(animator: Animator) : AnimatorEvent(animator = animator) {
        override val isStart: Boolean get() = true
        override val isTracking: Boolean get() = false
        override val isEnd: Boolean get() = false
    }

    public class EndEvent(animator: Animator) : AnimatorEvent(animator = animator) {
        override val isStart: Boolean get() = false
        override val isTracking: Boolean get() = false
        override val isEnd: Boolean get() = true
    }

    // the lucky wheel's red-packet readings (lottery.ui.redpacket): shown and closed, and the wallet's gold
    public fun isShown(): Boolean = isStart
    public fun isClosed(): Boolean = isEnd
    public fun isGoldChanged(): Boolean = isSuccessful()
    public val gold: String? get() = name

    // the scratch card's wallet reading (mirorio.fragment.internal)
    public fun shouldUpdate(): Boolean = isSuccessful()
    public val balance: String? get() = name
}
