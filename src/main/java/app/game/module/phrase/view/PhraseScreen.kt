package app.game.module.phrase.view

import androidx.lifecycle.Observer
import ad.fullscreen.loader.AdLoader
import app.phrase.observers.AdStatusCallback
import com.mc.cpyr.module_phrase.ui.PhraseFragment

/** Plays the reward video of the ad unit the quiz names. */
class PhraseScreen(val fragment: PhraseFragment) : Observer<String> {
    override fun onChanged(value: String) {
        AdLoader.loadAd(value, fragment.childFragmentManager, AdStatusCallback(this))
    }
}
