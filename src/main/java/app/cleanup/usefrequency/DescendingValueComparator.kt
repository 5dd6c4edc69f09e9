/*
 * Orders apps by modified time, largest value first, by comparing the second argument against the
 * first.
 */
package app.cleanup.usefrequency

import app.model.AppInfo
import java.util.Comparator

class DescendingValueComparator<T> : Comparator<AppInfo> {
    override fun compare(o1: AppInfo, o2: AppInfo): Int {
        return compareValues(o2.modifiedTime, o1.modifiedTime)
    }
}
