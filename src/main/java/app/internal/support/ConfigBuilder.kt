/*
 * Turns a tab index and its fragment parameters into a configured NewsFeedTabFragment, serving as
 * the RxJava BiFunction stored in FragmentFactories. The request contract picks the data source,
 * and the preload, showTitle and loop flags set the rest.
 */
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
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Builds the feed fragment for a tab index and its parameters.
 * A tab index of 0 is rejected with an exception.
 */
internal class ConfigBuilder : BiFunction<Int, FragmentFactories.FragmentParams, Fragment> {

    override fun apply(kind: Int, payload: FragmentFactories.FragmentParams): Fragment {
        val tab = kind as Int?
        val req = payload as FragmentFactories.FragmentParams?

        if (tab == 0) {
            throw RuntimeException(TextCipher.decode(byteArrayOf(), 64))
        }

        // When the params carry no request, the default logger contract from EventContracts is
        // used instead.
        val contract = req?.request ?: EventContracts.defaults.logger
        req!!
        return NewsFeedTabFragment().apply {
            // A remote contract gets CpuLpTabSource when preload is set, else CpuLpFeedSource; a
            // non-remote contract gets a FeedRepository.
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
            // The loop flag sets both nested and the tab options type, so the two stay consistent.
            tabOptions = if (req.loop) {
                StartupActionHandler()
            } else {
                AdEventLogger("")
            }
        }
    }
}
