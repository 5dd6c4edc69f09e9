/*
 * Click action that applies the seek bar's current position as the text scale, then dismisses the
 * dialog.
 */
package app.dialog.ui.slider

import android.view.View

class SeekBarDismissAction(
    private val owner: TextScaleDialogFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        val progress = owner.binding.seekBar.progress
        owner.applyTextScale(progress)
        owner.dismiss()
    }
}
