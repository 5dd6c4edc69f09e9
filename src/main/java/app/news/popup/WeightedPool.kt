/*
 * Inserts a SortKey of result1 and result2 into the banner info store, deletes the entries
 * getByKey returns for now, then returns the largest remaining index minus result2, or -1 when
 * none remain.
 */
package app.news.popup

import app.launcher.data.SortKey
import kotlin.jvm.internal.Ref

suspend fun WeightedPool(weightedPool: ImageTextTemplateBinding, result1: Ref.LongRef, result2: Ref.IntRef, now: Ref.LongRef): Int {
    weightedPool.getBannerInfo().insert(arrayOf(SortKey(result1.element, result2.element)))
    val expired = weightedPool.getBannerInfo().getByKey(now.element)
    for (e in expired) {
        weightedPool.getBannerInfo().delete(arrayOf(e))
    }
    val valid = weightedPool.getBannerInfo().getAll() ?: return -1
    if (valid.isEmpty()) return -1
    val bestCandidate = valid.maxByOrNull { it.index }
    return if (bestCandidate != null) {
        // Remaining indexes 3 and 9 with result2 of 4 give 5.
        bestCandidate.index - result2.element
    } else {
        -1
    }
}
