/*
 * Pairs an Int status kept in priority with an optional CountdownData. flags, kind, type and code
 * are aliases for that same priority field, and flags and code can also write it. isEventValid and
 * playlistInfo reach through countdown to its tracks and extra. They yield false or null when
 * countdown is missing.
 */
package app.media.track

import app.core.builder.secure.SecureBuilders
import strings.cipher.TextCipher

class Command(
    var priority: Int = 100,
    var countdown: CountdownData? = null,
) {
    // 状态码（100 开始、101 进行中、102 完成、103 结束）
    var flags: Int
        get() = priority
        set(value) { priority = value }
    val kind: Int get() = priority
    val result: CountdownData? get() = countdown
    val type: Int get() = priority
    /** A finished scan found something to show. */
    val isEventValid: Boolean get() = countdown?.tracks?.isNotEmpty() == true
    val playlistInfo: ItemExtra? get() = countdown?.extra
    var code: Int
        get() = priority
        set(value) { priority = value }

    override fun equals(other: Any?): Boolean {
        return this === other
                || other is Command
                && priority == other.priority
                && countdown == other.countdown
    }

    override fun hashCode(): Int {
        // With the defaults, priority 100 and no countdown, this gives 31 * 100 + 0 = 3100.
        return 31 * priority + (countdown?.hashCode() ?: 0)
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(TextCipher.decode(byteArrayOf(), 149)).append(priority)
            .append(TextCipher.decode(byteArrayOf(), 125))
            .append(countdown)
        return SecureBuilders.buildWithEnding(byteArrayOf(-94), 139, builder)
    }
}
