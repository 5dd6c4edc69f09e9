/*
 * Loads award settings from remote config once and keeps them in mutable fields. loadSettings
 * returns a cached currentValue when it is non-zero. Otherwise it fetches the config, parses the
 * result on the main thread, and updates currentValue, the min and max bounds and unitScale. It
 * then publishes through valueSubject and calls the callback. Parse failures fall back to
 * minValue2 or keep the earlier bounds. resolveSecondaryTarget derives secondaryTarget from
 * primaryTarget according to the SourceRouter.model ordinal.
 */
package app.ui.award.settings

import app.animation.transition.SourceRouter
import app.data.json.JsonTypeParser
import base.config.remote.ConfigRepository
import app.base.di.AppComponentHolder
import app.base.log.LogFacade
import com.google.gson.Gson
import com.mc.cpyr.lib_common.game.bank.Decimal
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlin.NoWhenBranchMatchedException
import androidx.lifecycle.MutableLiveData

class AwardSettings() {

    val gson: Gson = AppComponentHolder.baseAppComponent.gson()
    /**
     * Holds the subscription. While it is null, loadSettings does nothing and never calls its
     * callback.
     */
    var httpClient: CompositeDisposable? = CompositeDisposable()
    var maxValue = 100F
    var minValue = 100F

    /**
     * 加载完成后发布当前值
     */
    val valueSubject = MutableLiveData<Float>()

    //备用桶，由 resolveSecondaryTarget 设置
    var secondaryTarget: Ladder? = null

    //主桶
    var primaryTarget: Ladder? = null

    var initialValue = 0F

    /**
     * Each access calls logger() again rather than keeping one instance.
     */
    val errorLogger get() = logger()

    companion object {
        // Lets outside code reach the private applyDecimalScale for a given settings object.
        fun applyDecimalScale(settings: AwardSettings, decimal: Decimal) = settings.applyDecimalScale(decimal)
    }

    fun logger() = LogFacade.logger(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 7))

  /**
   * 根据 SourceRouter.model 的序号设置 secondaryTarget：
   * - 序号 0–4：取 primaryTarget；
   * - 序号 5：置空
   * 返回 secondaryTarget。
   */
fun resolveSecondaryTarget(): Ladder? {
    // Ordinals outside 0–5 match no branch and leave secondaryTarget as it was.
    when (SourceRouter.model.ordinal) {
        0,
        1,
        2,
        3,
        4 -> {
            this.secondaryTarget = this.primaryTarget
        }
        5 -> {
            this.secondaryTarget = null
        }
    }
    return this.secondaryTarget
}

    var minValue2 = 0F

    var currentValue: Float = 0F

    var decimal: Decimal = Decimal.THREE_DECIMAL

    var unitScale = 0F
    /**
     * Sets only unitScale, as ten to the power of the ordinal: ordinal 2 gives 100, and ordinals
     * past 3 throw. The decimal field is not changed.
     */
    private fun applyDecimalScale(decimal: Decimal) {
        unitScale = when (decimal.ordinal) {
            0 -> 1f
            1 -> 10f
            2 -> 100f
            3 -> 1000f
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun loadSettings(sampleValue: (Float) -> Unit) {
        // Zero doubles as "not loaded", so a fetched value of 0 makes the next call fetch again.
        if (currentValue != 0F) {
            sampleValue.invoke(currentValue)
            return
        }

        val disposables = httpClient
        if (disposables != null) {
            val key = oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 224)
            val source = ConfigRepository.api()
                .fetch(key)
                .map(JsonTypeParser<JsonPayload, JsonPayload>(key, JsonPayload::class.java))
            disposables.add(
                source.observeOn(AndroidSchedulers.mainThread()).subscribe({
                    if (it != null) {
                        // 尝试解析结果，如果失败则使用默认值
                        try {
                            // A missing display falls back to minValue2, and so does one whose
                            // conversion throws.
                            this.currentValue = it.display?.toFloat() ?: this.minValue2
                        } catch (e: Exception) {
                            logger().log(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 145) + e.message)
                            this.currentValue = this.minValue2
                        }
                        // Matches the payload unit against each Decimal's unit; when nothing
                        // matches, THREE_DECIMAL is used.
                        val unitParse = Decimal.values().firstOrNull() { item -> item.unit == it.unit }
                        var unitCategory = unitParse ?: Decimal.THREE_DECIMAL
                        applyDecimalScale(unitCategory)
                        // 尝试解析最大值，如果失败则保留原值
                        try {
                            // A missing or failing capacity or threshold keeps the previous
                            // maxValue or minValue, both of which start at 100.
                            this.maxValue = it.capacity?.toFloat() ?: this.maxValue
                        } catch (e: Exception) {
                            logger().log(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 219) + e.message)
                        }
                        // 尝试解析最小值，如果失败则保留原值
                        try {
                            this.minValue = it.threshold?.toFloat() ?: this.minValue
                        } catch (e: Exception) {
                            logger().log(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 233) + e.message)
                        }
                        // valueSubject is published only on this path; the null and error branches
                        // just call the callback.
                        valueSubject.setValue(currentValue)
                        logger().log(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 237) + currentValue)
                        sampleValue.invoke(this.currentValue)
                    } else {
                        this.currentValue = minValue2
                        sampleValue.invoke(this.currentValue)
                    }
                }, {
                    // 使用默认值
                    logger().error(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 27) + it.message)
                    // On a failed fetch, currentValue falls back to minValue2, which starts at 0.
                    this.currentValue = minValue2
                    sampleValue.invoke(this.currentValue)
                })
            )
        }
    }
}
