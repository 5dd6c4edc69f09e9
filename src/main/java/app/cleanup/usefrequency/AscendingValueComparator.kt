/*
 * Orders apps by file size, smallest first, using Kotlin's compareValues.
 */
package app.cleanup.usefrequency

import app.model.AppInfo
import java.util.Comparator

class AscendingValueComparator<T> : Comparator<AppInfo> {
    override fun compare(o1: AppInfo, o2: AppInfo): Int {
        return compareValues(o1.fileSize, o2.fileSize)
    }
}
