package app.clock

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.format.DateFormat
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean
import app.kits.tab.router.ActionListener
import core.component.ContextComponent
import app.base.log.LogFacade
import strings.codec.ByteStringDecoder
import androidx.lifecycle.MutableLiveData
import support.strings.StringDecoder
import util.delegates.closeableLazy

/**
 * Keeps the current time, formatted with the patterns in [DateFormats], in observable values and
 * refreshes them whenever [timeTickReceiver] gets one of the broadcasts it handles.
 *
 * The receiver is registered on creation by [execute] and unregistered by [unregister]; repeated
 * calls to either method do nothing.
 */
class TimeTracker : ContextComponent(),
        ActionListener {

    private val analytics =
            LogFacade.getLogger(StringDecoder.decode(byteArrayOf(), 200))

    /** Holds the format patterns for the three formatted values. */
    private class DateFormats {
        val hour = StringDecoder.decode(byteArrayOf(), 153)
        val date = ByteStringDecoder.decode(byteArrayOf(), 84)
        val weekday = ByteStringDecoder.decode(byteArrayOf(), 98)
    }

    /** Formatting patterns used when calling [DateFormat.format]. */
    private val formats = DateFormats()

    /** Current time formatted with [DateFormats.hour]. */
    private val hour = MutableLiveData<CharSequence?>()

    /** Current time formatted with [DateFormats.date]. */
    private val date = MutableLiveData<CharSequence?>()

    /** Current time formatted with [DateFormats.weekday]. */
    private val weekday = MutableLiveData<CharSequence?>()

    /** Emits the shared [Calendar] instance. */
    private val calendar = MutableLiveData<Calendar?>()

    /** Lazily created [Calendar] instance, reused across all updates and posted to [calendar]. */
    private val calendarHolder = closeableLazy {
        Calendar.getInstance().also { calendar.postValue(it) }
    }

    /** Returns the shared [Calendar] instance. */
    private fun getCalendar(): Calendar = calendarHolder.value

    /** Sets the calendar to now and updates all observables. */
    private fun updateTime() {
        getCalendar().timeInMillis = System.currentTimeMillis()
        calendar.setValue(getCalendar())
        hour.setValue(DateFormat.format(formats.hour, getCalendar()))
        date.setValue(DateFormat.format(formats.date, getCalendar()))
        weekday.setValue(DateFormat.format(formats.weekday, getCalendar()))
    }

    /** Whether [timeTickReceiver] is registered; guards [execute] and [unregister]. */
    private val executed = AtomicBoolean()

    /** Calls [updateTime] when the received broadcast has one of the handled actions. */
    private val timeTickReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                StringDecoder.decode(byteArrayOf(), 243),
                StringDecoder.decode(byteArrayOf(), 86)
                -> updateTime()
            }
        }
    }

    /** Fills the observables right away and starts listening. */
    init {
        updateTime()
        execute()
    }

    /** Registers the broadcast receiver; does nothing while it is already registered. */
    override fun execute() {
        if (executed.compareAndSet(false, true)) {
            val intentFilter = IntentFilter()
            intentFilter.addAction(ByteStringDecoder.decode(byteArrayOf(), 160))
            intentFilter.addAction(StringDecoder.decode(byteArrayOf(), 86))
            context.registerReceiver(timeTickReceiver, intentFilter)
            analytics.debug(ByteStringDecoder.decode(byteArrayOf(), 24))
        }
    }

    /** Unregisters the broadcast receiver; does nothing while it is not registered. */
    override fun unregister() {
        if (executed.compareAndSet(true, false)) {
            context.unregisterReceiver(timeTickReceiver)
            analytics.debug(StringDecoder.decode(byteArrayOf(), 234))
        }
    }
}
