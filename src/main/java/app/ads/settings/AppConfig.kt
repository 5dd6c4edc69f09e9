/*
 * Turns string feature switches from the online config into booleans. Most switches are on only
 * when their value is exactly "1" and off when absent. rEnabled and rEnabled2 count as on when
 * absent as well, and csyId and reportUrl count as on when they hold any non-empty text.
 */
package app.ads.settings

/**
 * 在线配置里的功能开关（"1" 为开）
 */
class AppConfig {
    private val tool: String? = null
    private val csyId: String? = null
    private val currency: String? = null
    private val rEnabled: String? = null
    private val rEnabled2: String? = null
    private val mainEntry: String? = null
    private val tarot: String? = null
    private val phone: String? = null
    private val lottery: String? = null
    private val reportUrl: String? = null

    fun getTool(): String? = tool

    fun hasCsyId(): Boolean = !csyId.isNullOrEmpty()

    fun hasCurrency(): Boolean = currency == "1"

    /** 没下发时为 true */
    fun isREnabledValid(): Boolean = rEnabled == null || rEnabled == "1"

    /**
     * Uses the same rule as rEnabled: null or "1" gives true, and any other value such as "0"
     * gives false.
     */
    fun isREnabled2Valid(): Boolean = rEnabled2 == null || rEnabled2 == "1"

    fun hasMainEntry(): Boolean = mainEntry == "1"

    fun hasTarot(): Boolean = tarot == "1"

    fun hasPhone(): Boolean = phone == "1"

    fun hasLottery(): Boolean = lottery == "1"

    fun hasReportUrl(): Boolean = !reportUrl.isNullOrEmpty()

    /**
     * Prints only five of the fields.
     */
    override fun toString(): String = "tool=$tool, csyId=$csyId, currency=$currency, r=$rEnabled, r2=$rEnabled2"
}
