/*
 * Feeds a 4-by-4 bitmap through BitmapSaver as an Observable source, with WxShareCallback as its
 * subscriber and a WXManager built on a Robolectric FragmentActivity. The test then checks that a
 * non-empty file exists at the path and that SocialManager's last share recorded that path and
 * type 1.
 */
package app.share.wx

import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import com.mc.cpyr.wxsdk.WXManager
import com.vimedia.social.SocialManager
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import wx.callback.BitmapSaver
import java.io.File

/** Sharing an image: saved as PNG, then its path handed to the WeChat share call. */
@RunWith(RobolectricTestRunner::class)
class WxShareCallbackTest {

    @Test
    fun theImageIsSavedAsPngAndHandedToTheShareCall() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val path = File(activity.cacheDir, "share.png").path
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        // The checks run right after subscribe, so saving the file and making the share call are
        // expected to finish synchronously on this thread.
        Observable.create(BitmapSaver<String>(path, bitmap))
            .subscribe(WxShareCallback<String>(1, WXManager(activity, activity)))
        assertTrue(File(path).length() > 0)
        val shared = SocialManager.getInstance().lastShare
        assertEquals(path, shared["imagePath"])
        assertEquals("1", shared["type"])
    }
}
