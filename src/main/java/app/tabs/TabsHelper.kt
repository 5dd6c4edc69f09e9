package app.tabs

import android.content.Context
import android.content.Intent
import app.log3.AppLog
import app.onlineconfig.SessionManager
import app.ads.settings.TabConfigHolder
import app.kits.tab.AbstractTabPage
import com.google.android.material.tabs.TabLayout
import strings.builder.DecodingAppender
import strings.codec.ByteStringDecoder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import support.strings.StringDecoder

/**
 * Miscellaneous tab-related helpers.
 *
 * - [findTabView] — resolve the [TabLayout.Tab] for a given [AbstractTabPage.type] constant.
 * - [broadcastTabChange] — send an intent announcing a tab position change.
 * - [findTabByType] — look up a tab config from the current session by its type string.
 */
object TabsHelper {

    init {
        ByteStringDecoder.decode(byteArrayOf(), 27)
    }

    /**
     * Finds the tab in [tabLayout] whose position is the index of the first page in [tabPages]
     * with [AbstractTabPage.type] equal to [type].
     *
     * Returns `null` and logs a message if no page with the given [type] is present in [tabPages].
     *
     * @param tabLayout The [TabLayout] in which to search.
     * @param tabPages  The ordered list of [AbstractTabPage] instances.
     * @param type      The [AbstractTabPage] type constant to search for.
     * @return The matching [TabLayout.Tab], or `null` if not found.
     */
    fun findTabView(tabLayout: TabLayout, tabPages: List<AbstractTabPage>, type: Int): TabLayout.Tab? {
        val index = tabPages.indexOfFirst { it.type == type }
        if (index < 0) {
            AppLog.info(ByteStringDecoder.decode(byteArrayOf(), 10), ByteStringDecoder.decode(byteArrayOf(), 94) + type)
            return null
        }
        return tabLayout.getTabAt(index)
    }

    /**
     * Logs the change and sends an [Intent] carrying the new tab position and whether the user
     * made the change.
     *
     * @param context  Any [Context].
     * @param position The new active tab position.
     * @param fromUser `true` if the change was initiated by a user action.
     */
    fun broadcastTabChange(context: Context, position: Int, fromUser: Boolean) {
        val tag = StringDecoder.decode(byteArrayOf(), 47)
        val message = StringBuilder()
        DecodingAppender.appendDecoded(byteArrayOf(), 59, message, position)
        AppLog.info(tag, message.append(ByteStringDecoder.decode(byteArrayOf(), 16)).append(fromUser).toString())
        val intent = Intent(ByteStringDecoder.decode(byteArrayOf(), 196)).apply {
            putExtra(ByteStringDecoder.decode(byteArrayOf(), 122), position)
            putExtra(StringDecoder.decode(byteArrayOf(), 13), fromUser)
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    /**
     * Looks up the first of the four tab configs of the current session whose
     * [TabConfigHolder.SdkConfig.type] matches [type].
     *
     * @param type The type string to search for.
     * @return The matching config, or `null` if none matches.
     */
    val instance: TabsHelper
        get() = this

    fun findTabByType(type: String): TabConfigHolder.SdkConfig? {
        return listOf(
            SessionManager.instance.session?.userConfig?.tab1Config,
            SessionManager.instance.session?.userConfig?.tab2Config,
            SessionManager.instance.session?.userConfig?.tab3Config,
            SessionManager.instance.session?.userConfig?.tab4Config,
        ).find {
            it?.type == type
        }
    }
}
