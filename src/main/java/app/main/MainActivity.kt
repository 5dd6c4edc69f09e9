/*
 * MainActivity hosts the tabbed main screen: a ViewPager and TabLayout run by a TabsManager that
 * is given this activity as its MainTabContext. initBundle stores the launch URI and sets up
 * helpers. initViews registers every tab provider, wires TabsManager and registers the local
 * broadcast receiver. tabConfigs, onTabsReady and selectTab are overrides of MainTabContext and
 * TabsReadyCallback: they build the tab list from settings, pick the starting tab and react to
 * each selection. The first non-null selection runs handleDeepLink once, and onNewIntent runs it
 * again for later launches. Providers must be registered before manager.initialize(), because
 * tabConfigs looks them up by type in tabConfigMap.
 */
package app.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.base.ui.binding.AdActivity
import app.ui.base.binding.BaseViewModel
import com.app.core.config.ConfigLoader
import com.app.core.tabs.TabsReadyCallback
import com.app.main.databinding.ActivityMainBinding
import com.app.main.tab.item.provider.AdEmptyTab
import com.app.main.tab.item.provider.AdItemProvider
import com.app.main.tab.item.provider.AdRewardTab
import com.app.main.tab.item.provider.AppFeaturesTab
import com.app.main.tab.item.provider.AppItemProvider
import com.app.main.tab.item.provider.AppStorageCleanTab
import com.app.main.tab.item.provider.AppTopUpTab
import com.app.main.tab.item.provider.BottomHelpTab
import com.app.main.tab.item.provider.ChargingTab
import com.app.main.tab.item.provider.FatherTab
import com.app.main.tab.item.provider.H5ServiceTab
import com.app.main.tab.item.provider.HelpTab
import com.app.main.tab.item.provider.HomeTab
import com.app.main.tab.item.provider.IndexTab
import com.app.main.tab.item.provider.KnowTab
import com.app.main.tab.item.provider.LoadingProvider
import com.app.main.tab.item.provider.LotteryTab
import com.app.main.tab.item.provider.MineTab
import com.app.main.tab.item.provider.PhraseTab
import com.app.main.tab.item.provider.ScratchTab
import com.app.main.tab.item.provider.TabbarPlaceHolderProvider
import com.app.main.tab.item.provider.WallpaperTab
import com.app.main.tab.item.provider.WifiChecker
import com.app.main.viewmodel.MainViewModel
import com.app.main.viewmodel.MainViewModelFactory
import com.app.main.viewmodel.PrimaryTabAction
import com.app.main.viewmodel.SecondaryTabAction
import com.app.task.entry.QueueTask
import com.app.task.queue.TaskQueue
import com.app.util.launcher.PageLauncher
import com.app.util.log.Logee
import com.common.lib.base.livedata.observer.SafeObserver
import com.common.lib.base.pager.MainFragmentPagerContext
import com.google.android.material.tabs.TabLayout
import com.hub.core.mode.switcher.ModelSwitcher
import com.hub.core.tab.provider.TabConfigProvider
import com.mc.cpyr.lib_common.utils.Model
import com.vellafen.wifispeed.manager.GuideLifecycle
import com.tz.gg.base.AppSwitch
import com.tz.gg.base.MessageManager
import com.tz.gg.kits.host.init.HostBinder
import com.tz.gg.kits.kl.KHReceiver
import com.tz.gg.kits.newtab.MainTabContext
import app.tabs.TabsChangeObserver as TabStateCallback
import com.tz.gg.kits.newtab.TabTracker
import com.tz.gg.kits.newtab.TabsManager
import com.tz.gg.kits.newtab.config.TabConfig
import com.tz.gg.kits.newtab.config.TabStyle
import com.tz.gg.pipe.h5.H5Play
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.qiandroiddk.rufctssonar.R

/**
 * ARouter registers this activity under this route path, so other modules can open it with
 * ARouter.getInstance().build(path).navigation() without referencing the class.
 */
@Route(path = "/app/main")
class MainActivity : AdActivity(), MainTabContext, MainFragmentPagerContext, TabsReadyCallback {
    companion object {
        const val DEFAULT_INDEX = 0

        init {
            // Runs once, when the companion object is first initialized, before any instance of
            // the activity exists.
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 219)
        }
    }

    /**
     * URI string of the intent that started or relaunched the activity, or null when that intent
     * has no data; handleDeepLink reads it.
     */
    var dataUrl: String? = null
    /**
     * Stays true until selectTab first receives a non-null config, so the deep link is handled
     * only after the tabs exist.
     */
    var isFirstLoad = true

    /**
     * With Kotlin's default synchronized lazy, the first access builds the TabsManager and every
     * later access returns that same instance.
     */
    val tabsManagerLazy = lazy { TabsManager(this, this) }

    val tabsManager: TabsManager
        get() = tabsManagerLazy.value

    // Reacts to local broadcasts: brings this screen to the front and switches tabs or opens pages.
    val receiver = object : BroadcastReceiver() {
        // LocalBroadcastManager delivers on the main thread, so tab switches and navigation here
        // run on the UI thread; an intent with no action is ignored.
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) return
            val action = intent.action ?: return
            Logee.d(
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 75),
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 20) + action
            )

            // When the activity is not resumed, it is started again to bring it to the front; the
            // switch below still runs on this instance right away, without waiting for it to
            // resume.
            if (this@MainActivity.lifecycle.currentState != Lifecycle.State.RESUMED) {
                this@MainActivity.startActivity(Intent(this@MainActivity, MainActivity::class.java))
            }

            // initViews registers twelve actions in the filter; an action that matches no branch
            // below is logged and does nothing else.
            when (action) {
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 208) -> {
                    // The ARouter navigation result is cast with as?, so a null result or a
                    // non-H5Play object skips the call without an error.
                    val target = ARouter.getInstance()
                        .build(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 56))
                        .navigation()
                    (target as? H5Play)?.mainPageShortTools(this@MainActivity)
                }
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 168) -> tabsManager.selectTab(4)
                // Two selections are made in order, first 100 and then 101; the values are
                // interpreted by TabsManager.
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 211) -> {
                    tabsManager.selectTab(100)
                    tabsManager.selectTab(101)
                }
                // Both actions open the same route.
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 201),
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 159) -> {
                    ARouter.getInstance()
                        .build(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 89))
                        .navigation()
                }
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 111),
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 8) -> {
                    ARouter.getInstance()
                        .build(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 16))
                        .navigation()
                }
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 53),
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 207) -> {
                    ARouter.getInstance()
                        .build(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 66))
                        .navigation()
                }
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 164) -> tabsManager.selectTab(300)
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 139) -> tabsManager.selectTab(200)
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 93) -> tabsManager.selectTab(3)
            }
        }
    }

    /**
     * Only stores the launch URI here; the deep link is acted on later in selectTab, once a tab
     * has been selected.
     */
    override fun initBundle(bundle: Bundle?) {
        dataUrl = intent.data?.toString()
        Logee.d(
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 233),
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 167) + dataUrl
                    + o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 169) + bundle
        )
        HostBinder.bind(this)
        MessageManager.postOnce(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 38))
        // KHReceiver's callback finishes this activity when it fires; it is registered against
        // this activity.
        KHReceiver {
            finish()
        }.register(this)
        // The guide observer gets this activity's lifecycle events from this point on.
        lifecycle.addObserver(GuideLifecycle.getGuideLifecycle())
        // GlobalScope is not tied to the activity, so the config load keeps running after the
        // activity is destroyed, and initBundle returns without waiting for it.
        GlobalScope.launch {
            ConfigLoader.repository.load()
        }
    }

    override fun initViews() {
        window.apply {
            statusBarColor = Color.TRANSPARENT
            // These flags let content draw under the transparent status bar; selectTab replaces
            // them on each tab selection, based on that tab's theme.
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            // Cutout mode exists from API 28; the attributes are assigned back so the window
            // applies the change.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attributes.apply {
                    layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                    window.attributes = this
                }
            }
        }

        // TabStyle is set before any tab is built, so every tab picks up this size and color.
        TabStyle.textSize = 12.0f
        TabStyle.textColor = R.color.s5b

        val vp = (requireBinding() as ActivityMainBinding).viewPager
        // Keeps up to five pages on each side of the current one, so nearby tabs are not rebuilt
        // when switching.
        vp.offscreenPageLimit = 5

        // Every tab type that settings may list needs its provider registered here; tabConfigs
        // drops any configured type that has no entry in tabConfigMap.
        TabConfigProvider.instance().register(HomeTab())
        TabConfigProvider.instance().register(HelpTab())
        TabConfigProvider.instance().register(AppItemProvider())
        TabConfigProvider.instance().register(PhraseTab())
        TabConfigProvider.instance().register(ScratchTab())
        TabConfigProvider.instance().register(LotteryTab())
        TabConfigProvider.instance().register(FatherTab())
        TabConfigProvider.instance().register(MineTab())
        TabConfigProvider.instance().register(IndexTab())
        TabConfigProvider.instance().register(TabbarPlaceHolderProvider())
        TabConfigProvider.instance().register(AppFeaturesTab())
        TabConfigProvider.instance().register(H5ServiceTab())
        TabConfigProvider.instance().register(WifiChecker())
        TabConfigProvider.instance().register(KnowTab())
        TabConfigProvider.instance().register(AppTopUpTab())
        TabConfigProvider.instance().register(AppStorageCleanTab())
        TabConfigProvider.instance().register(LoadingProvider())
        TabConfigProvider.instance().register(BottomHelpTab())
        TabConfigProvider.instance().register(AdItemProvider())
        TabConfigProvider.instance().register(AdEmptyTab())
        TabConfigProvider.instance().register(AdRewardTab())
        TabConfigProvider.instance().register(WallpaperTab())
        TabConfigProvider.instance().register(ChargingTab())

        val manager = tabsManager
        // The selection listener is attached before setupWithViewPager, so it is in place for the
        // tabs that setupWithViewPager adds.
        manager.tabContext.tabLayout().addOnTabSelectedListener(manager.tabSelectedListener)
        manager.tabContext.tabLayout().setupWithViewPager(manager.tabContext.viewPager())
        // Must come after the provider registrations above, since building the tabs reads
        // tabConfigMap.
        manager.initialize()
        val data = AppSwitch.instance.statusData()
        val owner = manager.owner
        // The observer is bound to manager.owner, so LiveData stops delivering status changes once
        // that owner is destroyed.
        val observer = SafeObserver(TabStateCallback(manager))
        data.observe(owner, observer)
        manager.owner.lifecycle.addObserver(manager)

        val filter = IntentFilter()
        filter.addAction(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 146))
        filter.addAction(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 20))
        filter.addAction(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 164))
        filter.addAction(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 217))
        filter.addAction(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 58))
        filter.addAction(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 78))
        filter.addAction(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 61))
        filter.addAction(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 232))
        filter.addAction(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 135))
        filter.addAction(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 50))
        filter.addAction(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 1))
        filter.addAction(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 212))
        // Registered here and unregistered in onDestroy; LocalBroadcastManager delivers only
        // broadcasts sent inside this process.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter)
    }

    override fun selectTab(position: Int, config: TabConfig?) {
        val tag = o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 182)
        val builder = StringBuilder()
        o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.o00oo0(byteArrayOf(), 192, builder, position)
        Logee.d(
            tag,
            builder.append(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 223))
                .append(config).toString()
        )
        // A null config ends the method after logging, with no tracking, no deep link handling and
        // no status bar change.
        if (config == null) return
        TabTracker.instance.track(this, config.type, false)
        // The deep link runs on the first real selection only; URIs that arrive later go through
        // onNewIntent.
        if (isFirstLoad) {
            isFirstLoad = false
            handleDeepLink()
        }

        // Notifies the registered provider for this type; a type with no provider is skipped.
        TabConfigProvider.instance().tabConfigMap[config.type]?.onSelected()

        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23. A dark-theme tab keeps light status
        // bar icons, while a light tab gets dark icons and drops LAYOUT_STABLE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window?.decorView?.apply {
                systemUiVisibility = if (config.isDarkTheme()) {
                    (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
                } else {
                    (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                }
            }
        }
    }

    /**
     * Returns null when there are no settings or no configured tabs. Otherwise it returns the
     * registered providers in settings order. Example: settings list types A, B with flag 1, and C
     * with no provider; with limited mode on, the result is [A].
     */
    override fun tabConfigs(): List<TabConfig>? {
        val tabConfigProvider = TabConfigProvider.instance()
        val settings = tabConfigProvider.settings()
        if (settings == null) {
            Logee.d(
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 16),
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 228)
            )
            return null
        }

        val tabLayoutList = settings.tabConfigs()
        if (tabLayoutList.isNullOrEmpty()) {
            Logee.d(
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 146),
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 75)
            )
            return null
        } else {
            val tabConfigList = ArrayList<TabConfig>()
            tabLayoutList.forEach {
                // Flagged tabs stay hidden while the limited mode is on.
                if (it.flag() == 1 && AppSwitch.instance.isTabLimited()) {
                    return@forEach
                }
                val type = it.type
                val tab = tabConfigProvider.tabConfigMap[type]
                if (tab != null) {
                    // The settings title wins, and defaultTitle is used when it is null; the title
                    // is written onto the shared provider object held in tabConfigMap.
                    tab.title = it.title() ?: tab.defaultTitle()
                    tabConfigList.add(tab)
                }
            }

            return tabConfigList
        }
    }

    override fun onTabsReady() {
        Logee.d(
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 3),
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 82)
        )
        val viewModel = requireViewModel() as MainViewModel
        val pager = viewPager()
        val layout = tabLayout()
        Logee.d(
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 15),
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 20)
        )
        // Queue a task for the tabs whose titles match.
        for (i in 0 until layout.tabCount) {
            // Tabs without text are skipped; the match is case-insensitive, and each matching tab
            // adds one more task to the queue.
            val text = layout.getTabAt(i)?.text ?: continue
            if (text.contains(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 79), true)) {
                TaskQueue.instance().add(QueueTask(1, PrimaryTabAction(this)))
            } else if (text.contains(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 25), true)) {
                TaskQueue.instance().add(QueueTask(1, SecondaryTabAction(this)))
            }
        }

        TabTracker.instance.track(this, 4, true)
        val settings = TabConfigProvider.instance().settings()
        // With no settings the index is -1 and no tab is selected. Otherwise limited mode picks
        // limitedDefaultIndex. Example: limited off and defaultIndex 2 gives selectTab(2); any
        // negative index is also skipped.
        val index = if (settings == null) {
            Logee.d(
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 100),
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 155)
            )
            -1
        } else if (AppSwitch.instance.isTabLimited()) {
            settings.limitedDefaultIndex()
        } else {
            settings.defaultIndex()
        }
        if (index >= 0) {
            tabsManager.selectTab(index)
        }
    }

    /**
     * Reads from the same binding as viewPager(); TabsManager reaches both through MainTabContext.
     */
    override fun tabLayout(): TabLayout {
        return (requireBinding() as ActivityMainBinding).tabLayout
    }

    override fun viewPager(): ViewPager {
        return (requireBinding() as ActivityMainBinding).viewPager
    }

    override fun createViewModel(): BaseViewModel {
        // ViewModelProvider returns the same MainViewModel for this activity across configuration
        // changes; the factory is used only when none exists yet.
        return ViewModelProvider(this, MainViewModelFactory()).get(MainViewModel::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the registration in initViews, so the broadcast manager drops its reference to
        // this receiver.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Intent data that is null clears dataUrl, so handleDeepLink then does nothing;
        // getIntent() keeps the original intent because setIntent is not called.
        dataUrl = intent?.data?.toString()
        handleDeepLink()
    }

    /**
     * The when branches are checked in order and the first match wins, so a URI containing several
     * keys acts only on the earliest one; a null or unmatched URI does nothing.
     */
    fun handleDeepLink() {
        dataUrl?.also {
            Logee.d(
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 190),
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 197) + it
            )
            when {
                it.contains(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 250)) -> {
                    ModelSwitcher.switchTo(Model.LOTTERY)
                    // sendBroadcast through LocalBroadcastManager only queues the intent;
                    // receivers get it on the main thread after this method returns.
                    LocalBroadcastManager.getInstance(this).sendBroadcast(
                        Intent(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 26))
                    )
                }
                it.contains(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 208)) -> {
                    ModelSwitcher.switchTo(Model.PHRASE)
                    LocalBroadcastManager.getInstance(this).sendBroadcast(
                        Intent(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 94))
                    )
                }
                it.contains(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 238)) -> {
                    ModelSwitcher.switchTo(Model.SCRATCH)
                    LocalBroadcastManager.getInstance(this).sendBroadcast(
                        Intent(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 181))
                    )
                }
                it.contains(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 57)) -> {
                    LocalBroadcastManager.getInstance(this).sendBroadcast(
                        Intent(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 38))
                    )
                }
                it.contains(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 65)) -> {
                    // This key does not switch the mode and sends no broadcast; it only hands this
                    // activity to PageLauncher.
                    PageLauncher.instance.launch(this)
                }
            }
        }
    }

    /**
     * The base class inflates this layout, and requireBinding() is cast to ActivityMainBinding
     * throughout, so the two must match.
     */
    override fun layoutId(): Int = R.layout.v2_
}
