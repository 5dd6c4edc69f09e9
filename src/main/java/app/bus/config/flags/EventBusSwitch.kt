/*
 * A process-wide flag, true until set; isEnabled just reads enabled.
 */
package app.bus.config.flags

/** 是否通过 EventBus 分发页面事件 */
object EventBusSwitch {
    @JvmStatic
    var enabled: Boolean = true

    @JvmStatic
    fun isEnabled(): Boolean = enabled
}
