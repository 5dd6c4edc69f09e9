/*
 * Supplies a popup page built from a scenes fragment, a tab group of two delayed actions and a
 * settings Candidate. The fragment's callback stores each reported type in currentType before
 * forwarding to the outer callback, so getType returns the last type reported, starting at 1. All
 * labels and settings text come from decoding byte arrays at runtime.
 */
package app.news.popup

import androidx.fragment.app.Fragment
import app.ads.network.PopupTypeIds
import app.core.text.StringDecoder
import app.crash.ProcessHelper
import app.launcher.data.ActionGroup
import app.launcher.data.Candidate
import app.cache.model.NamedAction
import app.media.track.ActionCallback
import app.news.BasePopupPage
import app.ui.scenes.battery.ScenesFragment
import kotlinx.coroutines.delay
import strings.codec.StringCodec

class TabFragmentProvider2 : BasePopupPage() {
    override fun getPopupType(): Int {
        return PopupTypeIds.news_tp__pop_danliangxj
    }

    // 保存当前大类状态
    @JvmField
    var currentType = 1

    fun getType(): Int {
        return currentType
    }

    override fun createFragment(callback: ActionCallback<Fragment, Boolean>): Fragment {
        // currentType is updated before the outer callback runs, so code reacting to onResult
        // already sees the new type through getType.
        return ScenesFragment.newInstance { fragment, isBack, type ->
            currentType = type
            // 桥接回外层
            callback.onResult(fragment, isBack)
        }
    }

    override fun createTabGroup(): ActionGroup {
        val tabs = mutableListOf<NamedAction>()

        if (currentType == 2) {
            tabs.addAll(createTabs())
        } else {
            tabs.addAll(createTabs())
        }

        return ActionGroup(StringCodec.decode(byteArrayOf(), 108), "", tabs)
    }

    /**
     * Actions are suspend lambdas; each waits 700 ms and reports true, the first calling
     * ProcessHelper.killBackgroundApps before its wait.
     */
    fun createTabs(): List<NamedAction> = mutableListOf<NamedAction>().apply {
        add(
            NamedAction(
                StringDecoder.decode(byteArrayOf(), 143),
                {
                    ProcessHelper.killBackgroundApps()
                    delay(700L)
                    true
                })
        )
        add(NamedAction(StringCodec.decode(byteArrayOf(), 2), {
            delay(700L)
            true
        }))
    }

    override fun createSettings(): Candidate {
        return Candidate(
            5,
            StringDecoder.decode(byteArrayOf(), 125),
            StringCodec.decode(byteArrayOf(), 36),
            "",
            StringCodec.decode(byteArrayOf(), 187),
            StringCodec.decode(byteArrayOf(), 97),
            StringCodec.decode(byteArrayOf(), 18),
            StringDecoder.decode(byteArrayOf(), 244),
            StringCodec.decode(byteArrayOf(), 38)
        ).apply {
            // Position 17 and an empty suffix are assigned after construction, separately from the
            // nine constructor arguments.
            position = 17
            suffix = ""
        }
    }
}
