/*
 * Orders AppInfo items by modifiedTime, smallest first; any other element type fails the cast.
 */
package app.cleanup.usefrequency

import app.model.AppInfo
import kotlin.comparisons.compareValues

class AscendingByNameComparator<T> : Comparator<T> {
    override fun compare(t1: T, t2: T): Int {
        return compareValues((t1 as AppInfo).modifiedTime, (t2 as AppInfo).modifiedTime)
    }
}
