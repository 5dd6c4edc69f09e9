/*
 * Routes an incoming deep link by its URI path. An empty path finishes the activity at once. A
 * path with at least three slash-separated segments is treated as an ad link and forwarded with
 * its position and id. Shorter paths are handed to RouterManager, whose callback builds and runs
 * the navigation.
 */
package app.deeplink

import com.tz.gg.kits.deeplink.DeepLinkAd
import core.base.lib.common.ui.activity.BaseActivity
import core.base.lib.common.ui.activity.navigation.ActivityNavigator
import core.base.app.ui.page.store.ObjectStore as AdStateTracker
import app.base.log.LogFacade
import app.service.component.router.launcher.NavigationServiceFactory
import core.router.resolve.matcher.manager.core.RouterManager
import core.text.codec.string.decode.StringDecoder
import strings.crypt.StringCipher

class DeepLinkActivity : BaseActivity() {
    override fun onCreate() {
        val data = getIntent().data
        val path = data?.path
        if (path.isNullOrEmpty()) {
            LogFacade.getLogger(StringCipher.decode(byteArrayOf(), 7)).run {
                w(StringCipher.decode(byteArrayOf(), 185))
            }
            finish()
            return
        }

        val logger = LogFacade.getLogger(StringCipher.decode(byteArrayOf(), 7))
        logger.d(StringDecoder.decode(byteArrayOf(), 220) + path)
        // A leading slash gives an empty first segment, so "/banner/42" splits to ["", "banner",
        // "42"]: the size is 3, the position is "banner" and the id is "42".
        val pathParts = path.split("/")
        if (pathParts.size >= 3) {
            // 广告路由
            val position = pathParts[1]
            val id = pathParts[2]
            logger.d(StringDecoder.decode(byteArrayOf(), 159) + position + StringCipher.decode(byteArrayOf(), 160) + id)
            // Only a position that matches a DeepLinkAd entry is forwarded; any other position is
            // logged and the activity finishes without navigating.
            val ad = DeepLinkAd.values().find { it.position == position }

            if (ad != null) {
                val postcard = NavigationServiceFactory.getInstance().build(StringCipher.decode(byteArrayOf(), 36))
                    .withString(StringCipher.decode(byteArrayOf(), 76), ad.position)
                    .withString(StringCipher.decode(byteArrayOf(), 125), id)
                postcard.navigation()
                finish()
            } else {
                logger.d(StringDecoder.decode(byteArrayOf(), 116) + path)
                finish()
            }
        } else {
            RouterManager.getInstance().resolveRoute(path, {
                // Navigation runs only when the resolved value is non-empty.
                if (it.isNotEmpty()) {
                    // The tracker is created on first use
                    if (AdStateTracker.instance == null) {
                        AdStateTracker.instance = AdStateTracker()
                    }
                    val tracker = AdStateTracker.instance
                    tracker!!.recent(StringDecoder.decode(byteArrayOf(), 209), true)
                    val routeNavigator = ActivityNavigator(this@DeepLinkActivity)
                    val postcard = routeNavigator.routes.resolve(it)
                    // The activity finishes before the postcard navigates, which uses the
                    // navigator's base context rather than this activity.
                    finish()
                    postcard.navigation(routeNavigator.baseContext)
                }
            })
        }
    }

    companion object
}
