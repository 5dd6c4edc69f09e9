package app.internal.support

import app.ads.network.AdEventLogger
import app.ads.network.EventContracts
import app.ads.network.FeedRepository
import app.ads.network.NewsFeedTabFragment
import app.ads.network.StartupActionHandler
import app.cpu.feed.CpuLpFeedSource
import app.cpu.feed.CpuLpTabSource
import app.feed.fragment.FragmentFactories
import app.text.cipher.TextCipher
import app.util.strings.StringDecoder
import o0OO0oOO.oO0ooO0o.oO0ooO0o.o0OOoOo0.o00o0oOO

/**
 * Builds the feed fragment for a tab index and its parameters.
 * A tab index of 0 is rejected with an exception.
 */
internal class ConfigBuilder : o00o0oOO {

    override fun apply(kind: Any?, payload: Any?): Any? {
        val tab = kind as Int?
        val req = payload as FragmentFactories.FragmentParams?

        if (tab == 0) {
            throw RuntimeException(TextCipher.decode(byteArrayOf(), 64))
        }

        val contract = req?.request ?: EventContracts.defaults.logger
        req!!
        return NewsFeedTabFragment().apply {
            dataSource = if (contract.isRemote()) {
                if (!req.preload) {
                    CpuLpFeedSource()
                } else {
                    CpuLpTabSource()
                }
            } else {
                FeedRepository(StringDecoder.decode(byteArrayOf(), 63))
            }
            pageProvider = contract
            loadingEnabled = req.showTitle
            nested = req.loop
            tabOptions = if (req.loop) {
                StartupActionHandler()
            } else {
                AdEventLogger("")
            }
        }
    }
}
