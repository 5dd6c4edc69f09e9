/*
 * Opens the detail flow for a clicked ad card. A route is built with the card's icon, summary and
 * optional footer, then resolved through ARouter. If the route resolves to an AdNavProvider, its
 * dialog stream is subscribed. Each emission shows a follow-up AdDialogFragment, whose result goes
 * to LogConsumer. Otherwise the call only logs and returns.
 */
package app.feed.ad.navigation

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.launcher.ARouter
import app.ad.dialog.AdDialogFragment
import app.ad.dialog.AdDialogFragment.DialogParams
import app.crash.AppLogger
import app.ads.network.CardModel
import com.popup.core.dialog.result.AdNavProvider
import com.util.text.codec.bytes.ByteStringDecoder
import guard.strings.StringDecoder
import io.reactivex.rxjava3.kotlin.subscribeBy

object AdNavigator {
    init {
        ByteStringDecoder.decode(byteArrayOf(), 49)
    }

    /**
     * Returns the object itself, so callers using this accessor and callers using AdNavigator
     * directly share the same state.
     */
    val sharedInstance: AdNavigator get() = this

    fun navigate(activity: FragmentActivity, data: CardModel) = handleNavigation(activity, data)

    fun handleNavigation(activity: FragmentActivity, data: CardModel) {

        var postcard = ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), 101))
                .withString(StringDecoder.decode(byteArrayOf(), 89), data.iconUrl)
                .withString(StringDecoder.decode(byteArrayOf(), 30), data.summary.toString())

        // The footer extra is added only when non-empty, so the target reads it as absent rather
        // than as a blank string.
        if (data.footer.isNotEmpty()) {
            postcard = postcard.withString(
                ByteStringDecoder.decode(byteArrayOf(), 146),
                data.footer
            )
        }

        // navigation() resolves the route to an object, and only an AdNavProvider can produce the
        // dialog, so any other result ends here after logging.
        val postcard1 = postcard.navigation()
        if (postcard1 !is AdNavProvider) {
            val tag = StringDecoder.decode(byteArrayOf(), 69)
            // Undo the chained XOR over the stored bytes
            val bytes = byteArrayOf()
            for (index in 42 downTo 1) {
                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 113).toByte()
            AppLogger.logInfo(tag, String(bytes, Charsets.UTF_8))
            return
        }
        // The provider supplies both the dialog stream and its own tag, and dialogs go on the
        // activity's fragment manager.
        val dialog = postcard1.createDialog(activity.supportFragmentManager, postcard1.tag)
        // An emission may arrive after the user has left the screen, so the follow-up dialog is
        // shown only while the activity is alive and in the RESUMED state; otherwise the emission
        // is dropped.
        dialog.subscribeBy { _ ->
            if (!activity.isDestroyed && !activity.isFinishing &&
                activity.lifecycle.currentState == Lifecycle.State.RESUMED
            ) {
                // Undo the chained XOR over the stored bytes
                val bytes = byteArrayOf()
                for (index in 8 downTo 1) {
                    bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                }
                bytes[0] = (bytes[0].toInt() xor 97).toByte()
                val text = String(bytes, Charsets.UTF_8)

                // The dialog tag is a fixed prefix plus the same text shown in the dialog. The
                // subscription keeps no handlers, so the result reaches only LogConsumer.
                AdDialogFragment.instance(
                    DialogParams(text, true, false, false),
                    LogConsumer.instance
                ).showForResult(
                    activity.supportFragmentManager,
                    ByteStringDecoder.decode(byteArrayOf(), 130) + text
                ).subscribe()
            }
        }
    }
}
