/*
 * Closes the gallery activity when the view it is attached to is clicked.
 */
package app.gallery

import android.view.View

import app.gallery.dim.GalleryActivity

class FinishClickListener(private val activity: GalleryActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish() // Finish the activity
    }
}
