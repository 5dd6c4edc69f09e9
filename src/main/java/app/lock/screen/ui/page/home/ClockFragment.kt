/*
 * Inflates a clock layout and, on each resume, writes the time and date in the device's locale and
 * 12- or 24-hour setting.
 */
package app.lock.screen.ui.page.home

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import net.qiandroiddk.rufctssonar.R
import java.util.Date

/**
 * 锁屏页的时钟页：显示当前时间与日期，每次回到前台时刷新
 */
class ClockFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.lock_fragment_clock, container, false)

    override fun onResume() {
        super.onResume()
        // A null view means none exists yet or any more, and the update is skipped.
        val view = view ?: return
        // One Date feeds both fields, so time and date cannot straddle midnight between two reads.
        val now = Date()
        view.findViewById<TextView>(R.id.lock_time).text = DateFormat.getTimeFormat(requireContext()).format(now)
        view.findViewById<TextView>(R.id.lock_date).text = DateFormat.getLongDateFormat(requireContext()).format(now)
    }

    companion object {
        const val TAG = "lock_clock"
    }
}
