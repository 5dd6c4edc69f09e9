/*
 * Supplies a SceneGuide subclass with its event, descriptor, icon and group of named actions. The
 * event and descriptor text comes from decoder calls, and the constructor callback is handed to
 * the descriptor. The action list is filled on the first read of group and reused after that.
 * Landing runs the configured click action, then closes the activity.
 */
package app.camera.scene.model

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import net.qiandroiddk.rufctssonar.R.drawable as IconResources
import app.cache.model.Event
import app.cache.model.IntPair
import app.cache.model.NamedAction
import app.cache.model.SceneDescriptor
import app.cache.model.SceneGroup
import scene.base.SceneGuide
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import decoder.bytes.ByteStringDecoder
import decoder.strings.StringDecoder
import kotlinx.coroutines.delay

open class WechatCacheCleanScenes(private val action: () -> Unit) : SceneGuide() {
    /**
     * Filled on the first read of group; because it is public and mutable, the three default steps
     * are skipped if anything adds to it before that read.
     */
    var actions: MutableList<NamedAction> = mutableListOf()
    override fun onLanding(activity: FragmentActivity, group: ViewGroup, style: ScenesLandingStyle) {
        // The safe call means a missing click action is skipped, and the activity still finishes.
        landingConfig().clickAction?.invoke()
        activity.finish()
    }

    override fun getEvent(): Event {
        return Event(
            "",
            ByteStringDecoder.decode(byteArrayOf(), 19), null, target = IntPair(0, 60),
            payload = IntPair(60, 114)
        )
    }

    override fun getDescriptor(): SceneDescriptor {
        val title = StringDecoder.decode(byteArrayOf(), 192)
        val icon = ByteStringDecoder.decode(byteArrayOf(), 83)
        val actionTxt = StringDecoder.decode(byteArrayOf(), 148)
        val des = StringDecoder.decode(byteArrayOf(), 26)
        val downloadUrl = ByteStringDecoder.decode(byteArrayOf(), 8)
        val tips = ByteStringDecoder.decode(byteArrayOf(), 59)
        val loadingTips = ByteStringDecoder.decode(byteArrayOf(), 209)
        // The constructor callback is passed as the last argument.
        return SceneDescriptor(
            100, title, icon, actionTxt,
            des, tips, loadingTips, downloadUrl, "", action
        )
    }

    override val iconRes: Int
        get() = IconResources.ic_wechat_function
    override val group: SceneGroup
        get() {
            // The emptiness check keeps repeated reads from appending three more steps each time.
            if (actions.isEmpty()) {
                actions.add(NamedAction(ByteStringDecoder.decode(byteArrayOf(), 219)) {
                    // Each step suspends for 700 ms and then reports true, so the three take about
                    // 2.1 s when run one after another.
                    delay(700)
                    true
                })
                actions.add(NamedAction(ByteStringDecoder.decode(byteArrayOf(), 28)) {
                    delay(700)
                    true
                })
                actions.add(NamedAction(ByteStringDecoder.decode(byteArrayOf(), 129)) {
                    delay(700)
                    true
                })
            }
            // A new SceneGroup is built on every read, but each one wraps the same actions list.
            return SceneGroup(ByteStringDecoder.decode(byteArrayOf(), 213), "", actions)
        }
    override val showTask: Boolean
        get() = true
}
