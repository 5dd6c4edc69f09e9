package app.cleanup.usefrequency

import app.model.AppInfo
import kotlin.comparisons.compareValues as o00oO0o

class AscendingByNameComparator<T> : Comparator<T> {
    override fun compare(t1: T, t2: T): Int {
        return o00oO0o((t1 as AppInfo).modifiedTime, (t2 as AppInfo).modifiedTime)
    }
}
