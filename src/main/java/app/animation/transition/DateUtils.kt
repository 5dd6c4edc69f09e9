/*
 * Provides date helpers: a check for whether a millisecond timestamp falls on a day other than the
 * current one, and formatting of a Date with a caller-supplied pattern in the default locale. The
 * private strings are decoded once when the object is loaded.
 */
package app.animation.transition

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import app.support.text.codec.impl.ByteStringDecoder
import core.strings.StringDecoder

object DateUtils {
    private val EVENT_DATE = ByteStringDecoder.decode(byteArrayOf(), 199)
    private val DEFAULT_DATE = StringDecoder.decode(byteArrayOf(), 146)
    private val DATE_PATTERN = ByteStringDecoder.decode(byteArrayOf(), 132)
    private val TIME_PATTERN = StringDecoder.decode(byteArrayOf(), 36)
    private val DATE_TIME_PATTERN = ByteStringDecoder.decode(byteArrayOf(), 128)

    /**
     * A null date returns false, so a missing timestamp is treated as today.
     */
    fun isNotToday(date: Long?): Boolean {
        var isNot = false
        if (date != null) {
            val eventDay = Calendar.getInstance()
            eventDay.timeInMillis = date
            val today = Calendar.getInstance()
            // Year and day-of-year are compared separately in the default time zone, so the same
            // calendar day in a different year still counts as not today.
            isNot = eventDay.get(Calendar.YEAR) != today.get(Calendar.YEAR) ||
                    eventDay.get(Calendar.DAY_OF_YEAR) != today.get(Calendar.DAY_OF_YEAR)
        }
        return isNot
    }

    fun formatDate(date: Date, formatDate: String): String {
        // A new formatter is built on each call because SimpleDateFormat instances are not
        // thread-safe; an invalid pattern throws IllegalArgumentException.
        val format = SimpleDateFormat(formatDate, Locale.getDefault())
        return format.format(date)
    }

}
