package com.mc.cpyr.module_lottery.mvvm

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The lucky wheel, opened by its route as the main screen's wheel tab opens it. */
@RunWith(RobolectricTestRunner::class)
class LotteryFragmentTest {

    @Test
    fun theStartButtonDrawsAPrizeAndSpendsASpin() {
        val page = ARouter.getInstance().build("/lottery/dial").navigation() as LotteryFragment
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val spins = page.viewModel.residueCount.value!!

        page.getBinding().content.ivStart.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(spins - 1, page.viewModel.residueCount.value)
        assertEquals(1, page.viewModel.lotteryInfo.value!!.stages[0].progress)
        assertNotNull(page.currentPrize)
    }
}
