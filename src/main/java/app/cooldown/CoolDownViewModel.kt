/*
 * Keeps a simulated cooling progress value in LiveData and builds a three-step task from it. Each
 * step waits 700 ms and then lowers the value by a fixed share of the value read when the task was
 * built.
 */
package app.cooldown

import app.cache.model.NamedAction
import app.cache.model.SceneGroup
import app.ui.base.binding.BaseViewModel
import kotlinx.coroutines.delay
import androidx.lifecycle.MutableLiveData

class CoolDownViewModel : BaseViewModel() {
    companion object {
        init {
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 128)
        }
    }

    val progress = MutableLiveData<Int>()

    init {
        // The start is a random whole number from 24 to 48, both ends included.
        progress.setValue((24..48).random())
    }

    fun getTaskData(): SceneGroup {
        // The value is read once, so each step scales this snapshot and not the previous step's
        // result. With 40, the steps set 38, 36 and 34.
        val currentProgress = progress.getValue() ?: 0
        return SceneGroup(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 40), "", ArrayList<NamedAction>().apply {
            val temTime = System.currentTimeMillis()
            add(NamedAction(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 56)) {
                delay(700)
                progress.setValue((currentProgress * 0.95f).toInt())
                true
            })
            add(NamedAction(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 33)) {
                delay(700)
                progress.setValue((currentProgress * 0.9f).toInt())
                true
            })
            add(NamedAction(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 164)) {
                delay(700)
                progress.setValue((currentProgress * 0.85f).toInt())
                true
            })
        })
    }
}
