/*
 * One Robolectric test loads a native ad through AdManager.loadWithOptions into a FrameLayout
 * wrapped by GroupHost, using a NativeMediaTemplate, then drains the main looper. It checks that
 * the template's root became a direct child of the frame and that the title reads Ad. It also
 * checks that the media container holds exactly one view and that the callback saw LOADED and
 * SHOWED.
 */
package ads.template.holder

import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import ad.display.model.AdResult
import ad.loader.banner.AdManager
import app.ad.api.loader.base.AdConfigManager
import app.ad.config.AdKey
import app.ad.config.AdKeyList
import app.ad.config.AdRequest
import app.ad.impl.AdManagerImpl
import app.ad.sdk.loader.banner.host.GroupHost
import app.media.track.ResultCallback
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A loaded native ad is rendered into its template: the template's views carry the ad's title and media. */
@RunWith(RobolectricTestRunner::class)
class NativeTemplateTest {

    @Test
    fun aNativeAdRendersIntoTheMediaTemplate() {
        // The feed ad's position, as the SDK's online config would list it.
        AdManager.instance.delegate = AdManagerImpl()
        AdConfigManager.getInstance().adKeyList = AdKeyList(listOf(AdKey("#37", "#251", "#37")))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val frame = FrameLayout(activity)
        activity.setContentView(frame)
        val template = NativeMediaTemplate()
        val statuses = mutableListOf<AdStatus>()

        // Statuses are collected in arrival order, but only containsAll is checked, so extra
        // statuses and their order do not matter.
        AdManager.instance.loadWithOptions("#37", GroupHost(frame), activity, template,
            callback = ResultCallback<AdResult<AdRequest>> { statuses += it!!.status })
        shadowOf(Looper.getMainLooper()).idle()

        // Compares by identity: the template's own root object must be attached directly to the
        // frame, not a nested or equal copy.
        assertTrue((0 until frame.childCount).any { frame.getChildAt(it) === template.binding.root })
        assertEquals("Ad", template.binding.titleText.text.toString())
        assertEquals(1, template.binding.mediaContainer.childCount)
        assertTrue(statuses.containsAll(listOf(AdStatus.LOADED, AdStatus.SHOWED)))
    }
}
