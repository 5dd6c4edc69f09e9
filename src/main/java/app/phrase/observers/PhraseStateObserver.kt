/*
 * Plays the reward fly animation toward the toolbar's wallet view. State 1 starts from the
 * fragment's current item view, state 2 starts from the binding's target view, and null or any
 * other state does nothing.
 */
package app.phrase.observers

import app.animation.transition.RewardFlyAnimator
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import androidx.lifecycle.Observer

/**
 * 背词状态观察者
 */
class PhraseStateObserver<T>(val fragment: PhraseFragment): Observer<T> {

    /**
     * 根据状态播放飞向钱包的动画
     */
    override fun onChanged(value: T) {
        // A value that is not an Int throws ClassCastException here.
        val state = value as Int?
        if (state==1) {
            val view = fragment.currentItemView
            val binding = fragment.binding
            RewardFlyAnimator.startFlyAnimation(
                binding.rewardGroup,
                view,
                binding.toolbar.walletView,
                5,
                null
            )
            return
        }
        if (state==2) {
            val binding = fragment.binding
            val view = binding.targetView
            RewardFlyAnimator.startFlyAnimation(
                binding.rewardGroup,
                view,
                binding.toolbar.walletView,
                5,
                null
            )
        }
    }
}
