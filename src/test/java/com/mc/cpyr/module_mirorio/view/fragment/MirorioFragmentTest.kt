package com.mc.cpyr.module_mirorio.view.fragment

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.award.dialog.AwardDialogFragment
import app.ui.award.settings.AdLoaderApi
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.scratch.viewmodel.MirorioViewModel
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The scratch card, opened by its route as the main screen's scratch tab opens it. */
@RunWith(RobolectricTestRunner::class)
class MirorioFragmentTest {

    @Test
    fun aGoldAwardOpensTheRewardDialog() {
        val page = ARouter.getInstance().build("/mirorio/pages/home").navigation() as MirorioFragment
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val model = ViewModelProvider(host, ViewModelProvider.NewInstanceFactory()).get(MirorioViewModel::class.java)
        assertEquals(model.remainingTimes.toString(), model.remainingText.value)

        model.handleAward(GameAwardType.GOLD)
        // up to the dialog's views: its first layout adds the overlay whose animation file is a hidden name
        page.parentFragmentManager.executePendingTransactions()

        val dialog = page.parentFragmentManager.fragments.filterIsInstance<AwardDialogFragment>().single()
        assertEquals(AdLoaderApi.instance.sMultiplier.toString(), dialog.binding.rewardCountView.text.toString())
    }
}
