package com.mc.cpyr.module_phrase.ui

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import app.crash.CrashHandler
import app.ui.award.settings.AdLoaderApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The idiom quiz, opened by its route as the main screen's quiz tab opens it. */
@RunWith(RobolectricTestRunner::class)
class PhraseFragmentTest {

    // The quiz stops at the idiom database (hidden name and SQL) and at a hidden colour; those failures go to the JVM's
    // own handler instead of the app's crash handler, which ends the process.
    @Before
    fun restoreUncaughtHandler() = Thread.setDefaultUncaughtExceptionHandler(CrashHandler.previousHandler)

    @Test
    fun thePageOpensWithTodaysProgress() {
        val page = ARouter.getInstance().build("/phrase/new").navigation() as PhraseFragment
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0, page.viewModel.balance.value!!.second.index)

        // the wallet is watched for the page's view only (one page a class: a second one stops at the hidden colour)
        host.supportFragmentManager.beginTransaction().detach(page).commitNow()
        assertFalse(AdLoaderApi.instance.getBalanceData().hasObservers())
    }
}
