/*
 * Holds the app part of the online config: flow items, switches, counters with their limits, and
 * delays. Each getter reads a field as stored, and the switch getters turn string flags into
 * booleans. The companion checks the app's channel against four decoded strings, and channelFlags
 * supplies one flag string per channel, matched by position.
 */
package app.ads.settings

import app.core.internal.common.AppProxy
import common.strings.StringDecoder

/**
 * 在线配置的应用部分（ConfigBundle 的 "b"）：流程项、开关、各渠道的系统版本开关和调试台显示的计数限制
 */
class RemoteConfig {

    /**
     * Each check compares AppProxy.channel with a string from StringDecoder. A channel matches one
     * check at most, unless two decoded strings are equal.
     */
    companion object {
        // 四组渠道名都是隐藏的串
        @JvmStatic
        fun isPrimaryChannel(): Boolean = AppProxy.channel == StringDecoder.decode(byteArrayOf(), 11)

        @JvmStatic
        fun isSecondaryChannel(): Boolean = AppProxy.channel == StringDecoder.decode(byteArrayOf(), 12)

        @JvmStatic
        fun isTertiaryChannel(): Boolean = AppProxy.channel == StringDecoder.decode(byteArrayOf(), 13)

        @JvmStatic
        fun isQuaternaryChannel(): Boolean = AppProxy.channel == StringDecoder.decode(byteArrayOf(), 14)
    }

    /** 一个流程项 */
    class ConfigItem {
        val count: Int = 0
        private var type: String = ""
        private val slot: String = ""
        private val domains: List<String>? = null

        fun sourceType(): String = type
        fun adSlot(): String = slot
        /**
         * An item counts as having an ad only when its slot is non-empty.
         */
        fun adEnabled(): Boolean = slot.isNotEmpty()
        fun domainList(): List<String>? = domains
        /**
         * This overwrites the item's type, so sourceType returns the tag from then on.
         */
        fun applyTag(tag: String) {
            type = tag
        }
    }

    /** 一个计数项 */
    class Entry {
        val name: String = ""
        val count: Int = 0

        /**
         * For example, name "a" with count 3 gives "a:3".
         */
        override fun toString(): String = "$name:$count"

        fun toStr(): String = toString()
    }

    val items: List<ConfigItem>? = null
    private val enabled: String? = null
    /**
     * These initial values (-1, 3 and 5) are what the getters return when nothing overwrites the
     * fields.
     */
    private val expiryTime: Long = -1L
    private val maxRetry: Int = 3
    private val maxCount: Int = 5
    private val channelFlags: List<String>? = null

    val primaryText: String? = null
    val secondaryText: String? = null
    val extraText: String? = null
    val infoCode: String? = null
    val extendedName: String? = null
    val extendedState: String? = null
    val extendedLimit: Int = 0
    val extendedEntries: List<Entry>? = null
    val detailName: String? = null
    val detailState: String? = null
    val detailKey: String? = null
    val detailEntries: List<Entry>? = null
    val extraState: String? = null
    val extraEntries: List<Entry>? = null
    val groupState: String? = null
    val groupLimit: Int = 0
    val groupEntries: List<Entry>? = null
    val listState: String? = null
    val listEntries: List<Entry>? = null
    val remoteLimit: Int = 0
    val remoteEntries: List<Entry>? = null
    val launchDelay: Long = 0L
    val resumeDelay: Long = 0L
    val unlockDelay: Long = 0L
    val homeDelay: Long = 0L
    val chargeDelay: Long = 0L
    val networkDelay: Long = 0L
    /** 拉广告配置的最短间隔与两组计数的时间窗（秒） */
    val refreshSeconds: Long = 120L
    val primaryQuotaSeconds: Long = 60L
    val secondaryQuotaSeconds: Long = 60L

    /**
     * Only the exact string "1" enables, and null or any other value disables.
     */
    fun isEnabled(): Boolean = enabled == "1"
    fun getExpiryTime(): Long = expiryTime
    fun getMaxRetry(): Int = maxRetry
    fun getMaxCount(): Int = maxCount

    /**
     * The flags are picked by position, and a missing list or a short one gives null. With two
     * entries, for example, the tertiary and quaternary flags are null.
     */
    fun primaryChannelFlags(): String? = channelFlags?.getOrNull(0)
    fun secondaryChannelFlags(): String? = channelFlags?.getOrNull(1)
    fun tertiaryChannelFlags(): String? = channelFlags?.getOrNull(2)
    fun quaternaryChannelFlags(): String? = channelFlags?.getOrNull(3)

    /**
     * With enabled "1", two items and the default expiry, this gives "enabled=1, items=2,
     * expiry=-1". A missing items list counts as 0.
     */
    fun displayValue(): CharSequence = "enabled=$enabled, items=${items?.size ?: 0}, expiry=$expiryTime"
}
