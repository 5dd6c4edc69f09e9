/*
 * Opens LotteryFragment through its ARouter path inside a plain FragmentActivity, as the main
 * screen's tab does. openWheel commits it with commitNow and drains the main looper, so its view
 * and view-model data exist before a test reads them. Dial turns and coin flights end on the main
 * looper, so tests idle it, at times for a set span of looper time, before checking spins, prize
 * dialogs, animation pausing or gold.
 */
package com.mc.cpyr.module_lottery.mvvm

import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.lib_common.data.user.UserRepository
import com.mc.cpyr.lib_common.utils.anim.AlphaAnim
import com.mc.cpyr.lib_common.utils.anim.ValueAnim
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The lucky wheel, opened by its route as the main screen's wheel tab opens it. */
@RunWith(RobolectricTestRunner::class)
class LotteryFragmentTest {

    private fun openWheel(): LotteryFragment {
        // The cast fails the test unless the route resolves to a LotteryFragment.
        val page = ARouter.getInstance().build("/lottery/dial").navigation() as LotteryFragment
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return page
    }

    @Test
    fun theStartButtonDrawsAPrizeAndSpendsASpin() {
        val page = openWheel()
        // The spin count is read before the click so the check below is relative: with 5 spins
        // before, 4 must remain.
        val spins = page.viewModel.residueCount.value!!

        page.getBinding().content.ivStart.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(spins - 1, page.viewModel.residueCount.value)
        // A finished turn also moves the first stage's progress to 1.
        assertEquals(1, page.viewModel.lotteryInfo.value!!.stages[0].progress)
        assertNotNull(page.currentPrize)
        // the dial's turn has ended: its prize dialog is up
        assertTrue(page.parentFragmentManager.fragments.any { it is DialogFragment })
    }

    @Test
    fun startingTheDialAgainMidTurnAwardsOnlyTheTurnThatEnds() {
        val page = openWheel()
        page.getBinding().content.ivStart.performClick()

        // A second rotation starts while the first turn is still running; exactly one prize dialog
        // may result, not two.
        page.rotate(page.getBinding().content.ivDial, 0f, 90f)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, page.parentFragmentManager.fragments.count { it is DialogFragment })
    }

    @Test
    fun theGoldCountPausesWhileThePageIsHiddenAndGoesOnWhenItShowsAgain() {
        val page = openWheel()
        val gold = ValueAnim(page) { }
        gold.start(page.getBinding().ivCoin, 1000L, 0f, 10f)

        // Capping the lifecycle at CREATED stops the fragment, which must pause the gold
        // animation; raising it back to RESUMED must resume it.
        page.parentFragmentManager.beginTransaction().setMaxLifecycle(page, Lifecycle.State.CREATED).commitNow()
        assertTrue(gold.animator!!.isPaused)
        page.parentFragmentManager.beginTransaction().setMaxLifecycle(page, Lifecycle.State.RESUMED).commitNow()
        assertFalse(gold.animator!!.isPaused)
    }

    @Test
    fun aFadeCancelledWithItsPageCanStartAgain() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fade = AlphaAnim(host.get()) { }
        fade.start(View(host.get()), 100L, 0f, 1f)
        // After a cancel, a new start must run to its end: 1 s of looper time is well past the 100
        // ms duration, so the animator must no longer be running.
        fade.cancel()

        fade.start(View(host.get()), 100L, 0f, 1f)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertFalse(fade.animator!!.isRunning)
    }

    @Test
    fun theFlyingCoinsRefreshTheGoldWhenTheyLand() {
        val page = openWheel()
        // gold is seeded with -1 so the final equality shows it was rewritten when the coins
        // landed.
        page.gold = -1f

        LotteryFragment.animateAndPlaySound(page)
        // Right after the call, gold is unchanged, because the refresh waits for the coin
        // animation to end.
        assertEquals(-1f, page.gold)
        // Two seconds of looper time let the coin flight finish.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))

        assertEquals(UserRepository.getInstance().getGold(), page.gold)
    }
}
