/*
 * Refresh callback that ignores its Int argument, shows the fragment's reward view and then plays
 * the coin sound.
 */
package mirorio.fragment.internal

import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

class MirorioRefreshLambda(val fragment: MirorioFragment) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        fragment.showRewardView()
        fragment.playCoinSound()
    }
}
