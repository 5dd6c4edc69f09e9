/*
 * Outcomes of a remove: done, or refused for lack of permission.
 */
package com.vellafen.gallery.bean

object GalleryConstants {
    enum class RemoveStatus { REMOVED, REJECT_BY_PERMISSION }
}
