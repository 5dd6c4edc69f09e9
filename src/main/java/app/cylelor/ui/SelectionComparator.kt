/*
 * Both arguments are cast to MediaTrack, so any other type throws ClassCastException; equal sizes
 * compare as 0.
 */
package app.cylelor.ui

import app.media.track.MediaTrack

/**
 * 媒体轨道大小比较器，按大小降序排列。
 *
 * 参数以相反顺序比较（two 在前，one 在后），从而得到降序结果。
 */
class SelectionComparator : Comparator<Any> {
    override fun compare(one: Any, two: Any): Int {
        val size1 = (two as MediaTrack).size
        val size2 = (one as MediaTrack).size
        return size1.compareTo(size2)
    }
}
