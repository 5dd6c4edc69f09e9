/*
 * Keeps one shared reward wallet: a lazily built AwardSettings in bank and a LiveData balance that
 * UI code can observe. Any path that reads bank first goes through ensureInitialized, so the
 * settings exist before use. computeReward draws a random amount from the reward tier that matches
 * the current value and caps it at what is left up to minValue. addAmount adds an amount to the
 * balance, publishes it, copies it into bank.currentValue and submits a JSON payload through
 * ApiClient.
 */
package app.ui.award.settings

import app.core.text.codec.bytes.ByteStringDecoder
import app.base.lib.core.net.http.api.ApiClient
import app.ui.anim.zoom.FloatFormatter
import com.mc.cpyr.lib_common.game.bank.Decimal
import kotlin.random.Random
import androidx.lifecycle.MutableLiveData

class AdLoaderApi private constructor() {

    lateinit var bank: AwardSettings

    /**
     * The initializer runs ensureInitialized before the LiveData is created, so bank is ready
     * whenever the balance is first touched. The LiveData starts with no value.
     */
    val balanceData: MutableLiveData<Float> by lazy {
        ensureInitialized()
        MutableLiveData<Float>()
    }

    companion object {
        /**
         * SYNCHRONIZED makes sure that threads racing on first access all get one and the same
         * instance.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AdLoaderApi() }
        fun get() =
            instance

        // the wallet's callers name it WalletController and reach it through these
        @JvmName("wallet")
        fun getInstance() = instance
        val holder get() = this
        val status get() = this
        /**
         * Runs the instance's own ensureInitialized through apply and returns the instance, so
         * calls can be chained.
         */
        fun ensureInitialized() = instance.apply { ensureInitialized() }
        fun getCoinAmount() = instance

        // computeReward(api) as the callers' default-argument call writes it
        fun computeReward(api: AdLoaderApi, z: Boolean, mask: Int) = computeReward(api, if (mask and 2 != 0) false else z)

        // Random reward from the current tier, limited to what is left up to minValue.
        fun computeReward(api: AdLoaderApi, z: Boolean = false): Float {
            // bank is a lateinit field, so it must be set before the line below reads it.
            api.ensureInitialized()
            var out = 0f
            val c = api.bank
            val win = c.resolveSecondaryTarget()
            if (win != null) {
                // With no secondary target the multiplier falls back to 1.
                val multi = c.resolveSecondaryTarget()?.multiplierFor(c.currentValue) ?: 1

                val cur = Random.Default
                val currentFloat = if (win.getItems().isNotEmpty()) {
                    // The index is clamped to the last tier. For example, with 3 items an index of
                    // 5 becomes 2.
                    var index = win.indexFor(c.currentValue)
                    if (index > win.getItems().size - 1) {
                        index = win.getItems().size - 1
                    }
                    // z decides whether the tier multiplier scales the random draw.
                    if (z) {
                        (win.getItems()[index].random(cur) * multi).toFloat()
                    } else {
                        win.getItems()[index].random(cur).toFloat()
                    }
                } else {
                    // With an empty tier list the error is logged and a raw value of 1 is used.
                    c.errorLogger.error(
                        AwardSettings::class.java.simpleName + oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(
                            byteArrayOf(),
                            51
                        )
                    )
                    1f
                }
                // Example: addRet 0.5, currentValue 89.8, minValue 90 gives difRet 0.2. Since 0.2
                // - 0.5 is not above 0, the result is the remaining 0.2. Once currentValue reaches
                // minValue, the result is 0.
                val addRet = currentFloat / c.unitScale
                val difRet = c.minValue - c.currentValue
                val ret = when {
                    (difRet - addRet) > 0f -> {
                        addRet
                    }
                    difRet > 0 -> {
                        difRet
                    }
                    else -> 0f
                }
                out = ret
                c.errorLogger.debug(ByteStringDecoder.decode(byteArrayOf(), 52) + ret)
            }
            // Stays 0 when there is no secondary target.
            return out
        }
    }

    val sMultiplier get() = getMultiplier()

    fun saveReward(f: Float) = addAmount(f)

    fun currentGold() = getBalance()

    fun addGold(f: Float) = addAmount(f)

    @JvmName("balance")
    fun getBalanceData() = balanceData

    /**
     * The reward is computed without the multiplier, because z defaults to false.
     */
    fun rewardAmount() = computeReward(this)

    fun formatValue(v: Float): String {
        ensureInitialized()
        val c = bank
        return FloatFormatter.format(v, c.decimal.unit)
    }

    fun getMultiplier(): Int {
        ensureInitialized()
        val c = bank
        return c.resolveSecondaryTarget()?.multiplierFor(c.currentValue) ?: 1
    }

    fun getBalance(): Float {
        ensureInitialized()
        // Reads as 0 while the LiveData has never been given a value.
        return balanceData.getValue() ?: 0f
    }

    fun ensureInitialized() {
        // The early return means later calls never rebuild bank or register the listeners again.
        if (::bank.isInitialized) {
            return
        }
        // The initial value and the limits are set before loadSettings runs. JunkExecutor is a
        // listener that ignores every value.
        bank = AwardSettings().apply {
            initialValue = 8.88f
            decimal = Decimal.THREE_DECIMAL
            // The scale is applied only after decimal is set, so it follows three-decimal
            // precision.
            AwardSettings.applyDecimalScale(this, decimal)
            maxValue = 100f
            minValue = 90f
            primaryTarget = PhraseScreen()
            loadSettings(JunkExecutor)
        }
        // This listener is registered only after bank has been assigned, and it is given this
        // instance.
        bank.loadSettings(BalanceCallback(this@AdLoaderApi))
    }

    fun addAmount(f: Float) {
        // When the balance holds no value yet, the whole update is skipped, including the network
        // call.
        balanceData.getValue()?.let {
            var res = it + f
            // Example: a balance of 89.5 plus 1 would give 90.5, which is capped to minValue 90.
            if (res > bank.minValue) {
                res = bank.minValue
            }
            balanceData.setValue(res)
            if (res >= bank.minValue) {
                res = bank.minValue
            }
            val value = bank
            value.currentValue = res
            val v = FloatFormatter.format(res, value.decimal.unit)
            // The payload carries maxValue and minValue as strings, the formatted balance, and the
            // decimal unit.
            val z = value.gson.toJson(
                JsonPayload(
                    value.maxValue.toString(),
                    value.minValue.toString(),
                    v,
                    value.decimal.unit
                )
            )
            // When httpClient is null, the request is never built. Otherwise results are observed
            // on the Android main thread. Success goes to KeyedLogConsumer and failure goes to
            // ErrorHandler.
            value.httpClient?.add(
                ApiClient.getService()
                    .submitSetting(
                        ByteStringDecoder.decode(byteArrayOf(), 185), z
                    )
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(KeyedLogConsumer<Any>(value, z), ErrorHandler(value))
            )
        }
    }

}
