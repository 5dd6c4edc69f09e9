/*
 * Manages a host screen's tabs. It builds fragments for preloadable tab pages, hands the pages
 * that got one to a TabsAdapter on the host's view pager, and gives each TabLayout tab a custom
 * view from BadgeViewFactory. As a lifecycle observer it registers a local broadcast receiver on
 * ON_CREATE and unregisters it on ON_DESTROY. The receiver finds a tab by type and sets a count or
 * a show flag on its view. The selection listener maps a tab's position back into adapter.tabs, so
 * refreshTabs must run first for positions and badge views to line up.
 */
package com.tz.gg.kits.newtab

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.lifecycle.Lifecycle
import com.google.android.material.tabs.TabLayout
import support.app.base.BaseActivity
import app.log3.AppLog
import app.tabs.TabsHelper
import com.tz.gg.kits.newtab.MainTabContext as TabsHost
import core.kits.app.common.tabs.adapter.TabsAdapter
import core.kits.app.common.tabs.badge.BadgeViewFactory
import app.ui.tab.badge.Badgeable
import app.kits.tab.AbstractTabPage
import core.text.hash.util.HashUtils
import core.text.secure.codec.impl.StringCipher
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import ByteStringDecoder.secure.StringDecryptor

class TabsManager(private val activity: BaseActivity, private val tabsView: TabsHost) : LifecycleObserver {

    /**
     * The adapter is built on first access to adapter, so the activity's fragment manager is read
     * only when tabs are first needed.
     */
    private val adapterLazy = lazy {
        val fm = activity.supportFragmentManager
        TabsAdapter(fm)
    }

    val adapter: TabsAdapter
        get() = adapterLazy.value

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        AppLog.info(StringDecryptor.decrypt(byteArrayOf(), 175), StringDecryptor.decrypt(byteArrayOf(), 87))
        val filter = IntentFilter()
        filter.addAction(StringDecryptor.decrypt(byteArrayOf(), 5))
        // The same badgeReceiver object is unregistered in onDestroy, which is what makes the
        // unregister match this registration.
        LocalBroadcastManager.getInstance(activity).registerReceiver(badgeReceiver, filter)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        AppLog.info(StringCipher.decode(byteArrayOf(), 192), StringDecryptor.decrypt(byteArrayOf(), 246))
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(badgeReceiver)
    }

    private val badgeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (null == intent) {
                return
            }
            val action = intent.action
            AppLog.info(StringDecryptor.decrypt(byteArrayOf(), 161), StringCipher.decode(byteArrayOf(), 194) + action)
            // Only one action is handled; any other action is logged and ignored.
            if (action == StringCipher.decode(byteArrayOf(), 18)) {
                // Missing extras default to -1 and false. Any msgCount of 0 or less takes the flag
                // branch. For example, a count of 3 gives setBadge(3), while a count of 0 with
                // requestShow true gives setBadge(true).
                val type = intent.getIntExtra(StringDecryptor.decrypt(byteArrayOf(), 203), -1)
                val requestShow = intent.getBooleanExtra(StringDecryptor.decrypt(byteArrayOf(), 36), false)
                val msgCount = intent.getIntExtra(StringDecryptor.decrypt(byteArrayOf(), 184), -1)
                AppLog.info(StringCipher.decode(byteArrayOf(), 11), StringDecryptor.decrypt(byteArrayOf(), 247) + requestShow + StringCipher.decode(byteArrayOf(), 149) + msgCount)
                if (msgCount > 0) {
                    val tabView = TabsHelper.findTabView(tabsView.getTabLayout(), adapter.tabs, type)
                    // If no tab matches the type, the broadcast is dropped after logging.
                    if (null == tabView) {
                        AppLog.info(StringCipher.decode(byteArrayOf(), 114), StringCipher.decode(byteArrayOf(), 78) + type)
                        return
                    }
                    val badgeView = tabView.customView
                    // Only custom views that implement Badgeable take the badge; other views are
                    // left unchanged.
                    if (badgeView is Badgeable) {
                        badgeView.setBadge(msgCount)
                    }
                } else {
                    val tabView = TabsHelper.findTabView(tabsView.getTabLayout(), adapter.tabs, type)
                    if (null == tabView) {
                        AppLog.info(StringDecryptor.decrypt(byteArrayOf(), 234), StringCipher.decode(byteArrayOf(), 135) + type)
                        return
                    }
                    val badgeView = tabView.customView
                    if (badgeView is Badgeable) {
                        badgeView.setBadge(requestShow)
                    }
                }
            }
        }
    }

    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {

        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {

        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (null == tab) {
                return
            }
            val position = tab.position
            // The position indexes adapter.tabs directly, so this relies on the TabLayout order
            // matching the list refreshTabs passed to the adapter.
            val page = adapter.tabs[position]
            tabsView.onTabSelected(position, page)
        }

    }

    val tabContext: TabsHost
        get() = tabsView

    val tabSelectedListener: TabLayout.OnTabSelectedListener
        get() = tabListener

    val owner: BaseActivity
        get() = activity

    fun initialize() = refreshTabs()

    fun selectTab(type: Int) {
        val tabView = TabsHelper.findTabView(tabsView.getTabLayout(), adapter.tabs, type)
        // An unknown type selects nothing.
        tabView?.select()
    }

    fun refreshTabs() {
        AppLog.info(StringDecryptor.decrypt(byteArrayOf(), 214), StringCipher.decode(byteArrayOf(), 129))
        val tabs = tabsView.getTabs()
        // A null or empty list leaves the adapter and the tab views as they were.
        if (null == tabs || tabs.isEmpty()) {
            AppLog.debug(StringDecryptor.decrypt(byteArrayOf(), 151), StringDecryptor.decrypt(byteArrayOf(), 226))
            return
        }

        //预渲染tab
        AppLog.info(StringCipher.decode(byteArrayOf(), 172), StringCipher.decode(byteArrayOf(), 107))

        for (tab in tabs) {
            // Tabs that are not preloadable get no fragment here and are dropped from the adapter
            // below.
            if (!tab.isPreload) {
                AppLog.info(StringDecryptor.decrypt(byteArrayOf(), 159)
                        , StringDecryptor.decrypt(byteArrayOf(), 169) + tab.tag + StringCipher.decode(byteArrayOf(), 161))
                continue
            }
            //若是有Fragment则跳过
            if (tab.fragment != null) {
                continue
            }
            try {
                // newFragment is tried first and the factory is the fallback. A throw is printed
                // and the loop continues, leaving that tab without a fragment, so it is excluded
                // below.
                val fragment = tab.newFragment() ?: tab.fragmentFactory()?.create()
                tab.fragment = fragment
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }

        AppLog.info(StringDecryptor.decrypt(byteArrayOf(), 114), StringCipher.decode(byteArrayOf(), 184))
        // Filtering works on a copy, so the host's list is not changed.
        val renderedTabs = tabs.toMutableList()

        val removes = ArrayList<AbstractTabPage>()
        for (tab in renderedTabs) {
            // For example, with tabs A (preload, has fragment), B (not preload) and C (preload,
            // creation threw), only A reaches the adapter.
            if (!tab.isPreload || null == tab.fragment) {
                removes.add(tab)
            }
        }
        renderedTabs.removeAll(removes)
        AppLog.info(StringCipher.decode(byteArrayOf(), 144), StringDecryptor.decrypt(byteArrayOf(), 218) + renderedTabs.size)
        // The adapter is attached once; later refreshes only update its data.
        if (null == tabsView.viewPager.adapter) {
            tabsView.viewPager.adapter = adapter
        }
        adapter.update(renderedTabs)
        AppLog.info(StringCipher.decode(byteArrayOf(), 217), StringDecryptor.decrypt(byteArrayOf(), 11) + tabsView.getTabLayout().tabCount)
        //渲染Title
        val tabCount = tabsView.getTabLayout().tabCount
        val tabLayout = tabsView.getTabLayout()
        // Index i addresses both the TabLayout and adapter.tabs, so their sizes are expected to
        // match.
        for (i in 0 until tabCount) {
            val tab = tabLayout.getTabAt(i)
            if (null == tab) {
                continue
            }
            val tabPage = adapter.tabs[i]
            val badgeView = BadgeViewFactory.instance.tabViewCreator.createTabView(activity, tab, tabPage) as View
            val logTag = StringDecryptor.decrypt(byteArrayOf(), 204)
            val builder = StringBuilder()
            HashUtils.appendDecoded(byteArrayOf(), 113, builder, i)
            AppLog.info(logTag, builder.append(StringCipher.decode(byteArrayOf(), 62))
                    .append(tabPage.tag).toString())
            tab.setTag(tabPage.tag)
            // Each refresh replaces the tab's custom view with a new one, and any existing badge
            // is removed so it starts clear.
            tab.customView = badgeView
            tab.removeBadge()
        }
        tabsView.release()
        AppLog.info(StringDecryptor.decrypt(byteArrayOf(), 61), StringDecryptor.decrypt(byteArrayOf(), 163))
    }

    companion object {
        // Decodes one string when the class is loaded.
        init {
            StringCipher.decode(byteArrayOf(), 203)
        }
    }
}
