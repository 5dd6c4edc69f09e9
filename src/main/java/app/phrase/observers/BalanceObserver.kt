/*
 * Pushes each wallet balance update into the fragment's toolbar; a value that is not a Float makes
 * the cast throw.
 */
package app.phrase.observers

import com.mc.cpyr.module_phrase.ui.PhraseFragment
import androidx.lifecycle.Observer

/**
 * 钱包观察者
 */
class BalanceObserver<T>(val fragment: PhraseFragment): Observer<T> {

    /**
     * 刷新余额
     */
    override fun onChanged(value: T) {
        value as Float
        fragment.binding.toolbar.setWalletBalance(value)
    }
}
