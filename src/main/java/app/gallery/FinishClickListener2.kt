/*
 * Closes the preview activity whenever the view it listens to is clicked.
 */
package app.gallery

import android.view.View
import app.gallery.preview.PreviewActivity

class FinishClickListener2(val activity: PreviewActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.finish()
    }
}
