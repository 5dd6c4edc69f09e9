/*
 * Orders AppInfo items by fileSize, largest first, by swapping the arguments to compareValues.
 */
package app.cleanup.usefrequency

import app.model.AppInfo
import kotlin.comparisons.compareValues

class DescendingByNameComparator<T> : Comparator<T> {
    override fun compare(t1: T, t2: T): Int {
        return compareValues((t2 as AppInfo).fileSize, (t1 as AppInfo).fileSize)
    }
}
