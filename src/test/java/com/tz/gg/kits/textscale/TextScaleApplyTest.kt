/*
 * Checks the text-scaled widgets. A level kept by the dialog must enlarge a TextScaleTextView once
 * it is shown. An AutoSizeTextView must keep the text and size from its attributes. A
 * TextScaleButton built without attributes must take a background from the AppCompat theme.
 */
package com.tz.gg.kits.textscale

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.dialog.ui.slider.TextScaleDialogFragment
import app.ui.widget.AutoSizeTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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

        // base is read before the view is attached, so it is the unscaled size; the kept scale is
        // applied after setContentView and the idle.
        val view = TextScaleTextView(activity)
        val base = view.textSize
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()

        // Level 3 scales by 1.3: a 14 px base becomes 18.2 px, within 0.01.
        assertEquals(base * 1.3f, view.textSize, 0.01f)
    }

    @Test
    fun anAutoSizedTextKeepsTheTextAndSizeItsLayoutGives() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The size is given in px, so baseSize compares to 20 with no density conversion.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.text, "Tech").addAttribute(android.R.attr.textSize, "20px").build()
        val view = AutoSizeTextView(activity, attrs)

        assertEquals("Tech", view.text.toString())
        assertEquals(20f, view.textHelper.baseSize, 0.01f)
    }

    @Test
    fun aTextScaledButtonTakesTheThemesButtonStyle() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set before setup, so the button built below resolves its style from the
        // AppCompat theme.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val button = TextScaleButton(controller.setup().get(), null)

        assertNotNull(button.background)
    }
}
