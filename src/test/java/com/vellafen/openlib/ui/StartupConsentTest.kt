/*
 * Runs SimpleStartupActivity twice. The first start shows WelcomeDialog with no consent time
 * stored. Tapping confirm closes it and stores a positive time, and after the timed waits the next
 * activity starts. A second start finds the stored time and shows no dialog. A separate test
 * checks that PermissionRequest emits false when the result carries no grants.
 */
package com.vellafen.openlib.ui

import android.Manifest
import android.app.Activity
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.permissions.rx.PermissionRequest
import app.settings.store.SettingsStore
import app.welcome.dialog.WelcomeDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The launcher's consent step: agreeing stores the consent time, and the next start skips the dialog. */
@RunWith(RobolectricTestRunner::class)
class StartupConsentTest {

    private fun start(): SimpleStartupActivity {
        // setup drives the activity to resumed, and the idle lets dialogs posted during start
        // attach.
        val activity = Robolectric.buildActivity(SimpleStartupActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun welcome(activity: SimpleStartupActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<WelcomeDialog>().firstOrNull()

    @Test
    fun agreeingStoresConsentAndTheNextStartSkipsIt() {
        // Granting these permissions up front keeps permission prompts out of the startup path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        val first = start()
        val dialog = welcome(first)
        assertNotNull(dialog)
        // 0 means no consent time has been stored yet.
        assertEquals(0L, SettingsStore.getInstance().readLongPrimary())

        dialog!!.binding.confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(welcome(first))
        assertTrue(SettingsStore.getInstance().readLongPrimary() > 0L)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(16)) // SDK-prepare wait (10 s on a first start), then the splash's 5 s
        assertNotNull(shadowOf(first).nextStartedActivity)

        // The second start reads the stored consent time and skips the dialog.
        assertNull(welcome(start()))
    }

    @Test
    fun aPermissionDialogClosedWithoutAnAnswerIsNoGrant() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val granted = PermissionRequest(activity).request(Manifest.permission.READ_PHONE_STATE).test()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<PermissionRequest.RequestFragment>().single()

        // An empty grant array, with no result per permission, must count as a refusal.
        dialog.onRequestPermissionsResult(42, arrayOf(Manifest.permission.READ_PHONE_STATE), IntArray(0))

        granted.assertValue(false)
    }
}
