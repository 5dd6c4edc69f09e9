/*
 * The single instance is created eagerly. It forwards event names to AnalyticsSink.log; the name
 * is in backticks because package is a Kotlin keyword.
 */
package app.battery.charge.lockscreen.ui

import app.core.internal.common.AnalyticsSink

/** 充电页的事件上报 */
class SchemeFactoryLoader private constructor() {

    fun `package`(event: String) = AnalyticsSink.log(event)

    companion object {
        private val instance = SchemeFactoryLoader()

        @JvmStatic
        fun instance(): SchemeFactoryLoader = instance
    }
}
