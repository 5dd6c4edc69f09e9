package com.tz.gg.kits.textscale

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.dialog.ui.slider.TextScaleDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The text size kept by the dialog is applied to the text-scaled views. */
@RunWith(RobolectricTestRunner::class)
class TextScaleApplyTest {

    @Test
    fun theKeptTextSizeIsApplied() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // the largest step of the dialog (position 2) keeps level 3
        TextScaleDialogFragment().applyTextScale(2)

        val view = TextScaleTextView(activity)
        val base = view.textSize
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(base * 1.3f, view.textSize, 0.01f)
    }
}
