/*
 * Holds one shared display scale factor as LiveData. At creation it reads the stored level from
 * MmkvStore into scaleLevel, which is mapped to a float.
 */
package app.timer.scale

import androidx.lifecycle.LiveData
import app.cache.store2.MmkvStore
import androidx.lifecycle.Transformations
import androidx.lifecycle.MutableLiveData

class ScaleViewModel private constructor(){
    private val scaleLevel = MutableLiveData<Int>()
    @get:JvmName("scaleLazy") private val scale: LiveData<Float> by lazy { Transformations.map(scaleLevel) { level: Int -> getScaleValue(level) } }
    init {
        val mmkvStore = MmkvStore.getStoredValue().getScaleLevel()
        // A stored level outside 1 to 3, such as 0 or 5, falls back to 2, which gives 1.2.
        scaleLevel.setValue(if (mmkvStore == 1||mmkvStore == 2||mmkvStore == 3) mmkvStore else 2)
    }
    fun getScale(): LiveData<Float> {
        return scale
    }
    /**
     * getScale, getTextScale and getScaleData all return the same mapped LiveData.
     */
    fun getTextScale(): LiveData<Float> = scale
    fun getScaleData(): LiveData<Float> = scale
    private fun getScaleValue(level: Int): Float {
        return when (level) {
            1 -> 1.0f
            2 -> 1.2f
            3 -> 1.3f
            else -> 1.2f
        }
    }
    companion object{
        /**
         * Built on first access; the default lazy is synchronized, so all callers share one
         * instance.
         */
        val instance: ScaleViewModel by lazy { ScaleViewModel() }
        @JvmName("instanceOf") fun getInstance() = instance
    }
}
