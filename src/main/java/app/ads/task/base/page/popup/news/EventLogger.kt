package app.ads.task.base.page.popup.news

import app.launcher.data.ActionGroup
import app.launcher.data.Candidate
import app.cache.model.NamedAction
import app.ads.task.base.page.popup.BasePopupPage
import app.ads.network.PopupTypeIds
import app.crash.ProcessHelper
import app.util.crypt.strings.impl.StringCipher
import app.util.text.format.TextJoiner
import kotlinx.coroutines.delay
import protect.text.StringDecoder

class EventLogger : BasePopupPage() {

    override fun getHeader(): Candidate =
        Candidate(
            1,
            StringCipher.decode(byteArrayOf(), 17),
            StringCipher.decode(byteArrayOf(), 241),
            "",
            StringCipher.decode(byteArrayOf(), 139),
            StringDecoder.decrypt(byteArrayOf(), 225),
            StringCipher.decode(byteArrayOf(), 120),
            StringDecoder.decrypt(byteArrayOf(), 217),
            ""
        ).also {
            it.position = 7
        }

    override fun getSection(): ActionGroup {
        val entries = ArrayList<NamedAction>()

        entries += NamedAction(
            name = StringDecoder.decrypt(byteArrayOf(), 50),
            callback = {
                val killed = ProcessHelper.instance.killBackgroundApps()

                getCandidate().note =
                    StringBuilder()
                        .also { TextJoiner.appendDecoded(byteArrayOf(), 203, it, killed) }
                        .append(StringDecoder.decrypt(byteArrayOf(), 52))
                        .toString()

                delay(700)
                true
            }
        )

        entries += NamedAction(
            name = StringCipher.decode(byteArrayOf(), 32),
            callback = {
                delay(700)
                true
            }
        )

        entries += NamedAction(
            name = StringDecoder.decrypt(byteArrayOf(), 160),
            callback = {
                delay(700)
                true
            }
        )

        return ActionGroup(
            groupName = StringCipher.decode(byteArrayOf(), 237),
            groupKey = "",
            items = entries
        )
    }

    override fun getType(): Int = PopupTypeIds.news_tp_pop_yxsdbm
}
