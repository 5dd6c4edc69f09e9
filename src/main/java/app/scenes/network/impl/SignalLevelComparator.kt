package app.scenes.network.impl

import android.net.wifi.ScanResult

/** Orders scan results by descending signal level. */
class SignalLevelComparator : Comparator<ScanResult> {
    override fun compare(o1: ScanResult, o2: ScanResult): Int = o2.level compareTo o1.level
}
