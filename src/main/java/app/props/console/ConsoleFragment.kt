/*
 * Builds a debug console screen that lists runtime values of the app, one entry per row. The
 * fragment creates the data binding, whose RecyclerView the base class uses to show entries
 * returned by loadItems. Each nested ConsoleItem turns one part of AppProxy, AppSession,
 * WorkManager, key-value store or plugin state into a text line in getState, and a few entries
 * open further dialogs on click. Many getState calls wait on RxJava results with blockingGet, so
 * they block whatever thread runs them. onActivityCreated also ties the view model's
 * consoleLogOpen flag to the persisted setting and both log outputs.
 */
package app.props.console

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkManagerImpl
import com.common.android.ext.findActivity
import com.corelib.sdk.runtime.manager.CoreManager
import com.corelib.sdk.runtime.manager.LogSwitch
import com.kit.base.keys.pref.PrefKeys
import app.base.util.meta.AdLoaderApi as MetaDataUtil
import com.kit.base.util.kv.store.KvManager
import com.strguard.decode.core.StringDecoder
import com.strguard.outline.core.StringOutline
import com.tencent.mars.xlog.Log
import app.core.internal.common.AppProxy
import com.tz.gg.appproxy.ConsoleSettings
import com.tz.gg.appproxy.R
import com.tz.gg.appproxy.config.AppSession
import com.tz.gg.appproxy.config.ServerClock
import com.tz.gg.appproxy.config.bean.ClientStats
import com.tz.gg.appproxy.databinding.PppLayoutConsoleBinding
import app.props.console.AbsConsoleFragment.ConsoleEntry
import app.props.console.AbsConsoleFragment.ConsoleItem
import com.tz.gg.appproxy.wk.SdkConfigUpdateWork
import com.tz.gg.plugin.host.PluginHost
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.launch
import oooo0000.o0O0o0O.oO0ooO0o

/**
 * 控制台
 */
class ConsoleFragment : AbsConsoleFragment() {
    /**
     * Set only in onCreateBinding; getRecyclerView and onActivityCreated read it, so calling
     * either before binding creation throws UninitializedPropertyAccessException.
     */
    private lateinit var binding : PppLayoutConsoleBinding
    /**
     * Created on first access and scoped to this fragment through ViewModelProvider(this), so the
     * same instance is reused while the fragment's ViewModelStore lives.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(PhraseScreen::class.java)
    }

    /**
     * Makes fifteen addItem calls in a fixed order; the initial capacity of 16 fits them without
     * the list growing.
     */
    override suspend fun loadItems(): ArrayList<ConsoleEntry> {
        return ArrayList<ConsoleEntry>(16).apply {
            addItem(this, SdkInfoItem())
            addItem(this, ConfigItem())
            addItem(this, AppVersionItem())
            addItem(this, ClientIdItem())
            addItem(this, PushItem())
            addItem(this, TokenItem())
            addItem(this, BuildItem())
            addItem(this, WorkStateItem())
            addItem(this, DeeplinkItem())
            addItem(this, CountItem())
            addItem(this, DebugItem())
            addItem(this, TimeItem())
            addItem(this, EnvItem())
            addItem(this, DeeplinkStatusItem())
            addItem(this, ChannelItem())
        }
    }

    /**
     * Inflates without attaching to the parent, keeps the binding in the field, and returns it to
     * the base class.
     */
    override fun onCreateBinding(inflater: LayoutInflater, vg : ViewGroup?): ViewDataBinding {
        return PppLayoutConsoleBinding.inflate(inflater, vg, false).also {
            binding = it
        }
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    /**
     * The view model is bound before the coroutine starts, and loadAll is awaited before the
     * observer is registered, so the first callback sees loaded data.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel

        lifecycleScope.launch {
            viewModel.loadAll()

            viewModel.consoleLogOpen.observe(this@ConsoleFragment) {
                // Reads the LiveData value rather than the callback argument, and treats a null
                // value as false.
                val open = viewModel.consoleLogOpen.value ?: false
                // The setting is written only when it differs from the new value, avoiding a
                // redundant write on each emission.
                if (ConsoleSettings.logOpen != open) {
                    ConsoleSettings.logOpen = open
                }
                CoreManager.get()
                // The same flag goes to both LogSwitch and the xlog Log so both console outputs
                // follow one switch.
                LogSwitch.get().setConsoleOpen(open)
                Log.setConsoleLogOpen(open)
            }
        }
    }

    /**
     * State is the SDK version, a decoded separator and a metadata value whose default is an empty
     * string, closed with ')'.
     */
    class SdkInfoItem : ConsoleItem(appName = StringDecoder.decode(byteArrayOf(), 101)) {
        override suspend fun getState(): CharSequence {
            val name = MetaDataUtil.getMetaData(context, oO0ooO0o.oOo0o0O0(byteArrayOf(), 209), "")
            return "${AppProxy.sdkVersion}${oO0ooO0o.oOo0o0O0(byteArrayOf(), 120)}$name)"
        }
    }

    /**
     * Reads the PackageInfo of this app with flags 0; any exception, such as a missing package,
     * turns into a fixed decoded text instead of failing the row.
     */
    class AppVersionItem : ConsoleItem(appName = StringDecoder.decode(byteArrayOf(), 189)) {
        override suspend fun getState(): CharSequence {
            return try {
                with(context.packageManager.getPackageInfo(context.packageName,0)) {
                    "$versionName${StringDecoder.decode(byteArrayOf(), 234)}$versionCode)"
                }
            } catch (e: Exception) {
                StringDecoder.decode(byteArrayOf(), 161)
            }
        }
    }

    /**
     * Shows the type and subType of AppProxy.tool, each after its own decoded label.
     */
    class ConfigItem : ConsoleItem(appName = StringDecoder.decode(byteArrayOf(), 229)) {
        override suspend fun getState(): CharSequence {
            return AppProxy.run {
                with(tool) {
                    "${oO0ooO0o.oOo0o0O0(byteArrayOf(), 95)}$type${oO0ooO0o.oOo0o0O0(byteArrayOf(), 183)}$subType"
                }
            }
        }
    }

    class ClientIdItem : ConsoleItem(appName = oO0ooO0o.oOo0o0O0(byteArrayOf(), 14)) {
        override suspend fun getState(): CharSequence {
            return AppProxy.deviceId
        }
    }

    class PushItem : ConsoleItem(appName = StringDecoder.decode(byteArrayOf(), 182)) {
        override suspend fun getState(): CharSequence {
            return AppProxy.pushState
        }
    }

    /**
     * Joins the token and the session id of AppProxy.tool, closing the text with ')'.
     */
    class TokenItem : ConsoleItem(appName = StringDecoder.decode(byteArrayOf(), 188)) {
        override suspend fun getState(): CharSequence {
            return "${AppProxy.token}${StringDecoder.decode(byteArrayOf(), 235)}${AppProxy.tool.sessionId})"
        }
    }

    class BuildItem : ConsoleItem(appName = StringDecoder.decode(byteArrayOf(), 179)) {
        override suspend fun getState(): CharSequence {
            return AppProxy.buildId
        }
    }

    /**
     * Combines three sources: the workCount counter, the number of items in the CoreManager
     * config, and the state of the unique SdkConfigUpdateWork job.
     */
    class WorkStateItem : ConsoleItem(appName = oO0ooO0o.oOo0o0O0(byteArrayOf(), 160)) {
        override suspend fun getState(): CharSequence {
            val count = AppProxy.workCount.get()
            val state = try {
                // get() on the returned future blocks until WorkManager answers; any failure here
                // falls through to the catch branch.
                val list = WorkManagerImpl.getInstance(context).getWorkInfosForUniqueWork(SdkConfigUpdateWork.prefsKey).get()
                val info = list?.firstOrNull()
                // A null list, an empty list or a null state all give the same decoded default.
                info?.state?.toString() ?: StringDecoder.decode(byteArrayOf(), 211)
            } catch (e : Exception) {
                oO0ooO0o.oOo0o0O0(byteArrayOf(), 98)
            }
            val config = CoreManager.get().config
            // Three cases: no config, a config with no items, or the item count inside brackets;
            // for example, three items give the decoded prefix followed by "3]".
            val builder = StringBuilder(
                if (config == null) StringDecoder.decode(byteArrayOf(), 224)
                else if (config.items.isEmpty()) StringDecoder.decode(byteArrayOf(), 185)
                else "${StringDecoder.decode(byteArrayOf(), 65)}${config.items.size}]"
            )
            // The counter is added before the work state, which is then appended and closed with
            // ']'.
            StringOutline.appendCount(byteArrayOf(), 226, builder, count)
            return builder
                .append(oO0ooO0o.oOo0o0O0(byteArrayOf(), 69))
                .append(state)
                .append(']')
                .toString()
        }
    }

    /**
     * Clicking opens a dialog; the state is a long summary of the current AppSession, its config
     * and the daily counters.
     */
    class DeeplinkItem : ConsoleItem(appName = StringDecoder.decode(byteArrayOf(), 169)) {
        override fun onClick(context: Context?, position: Int) {
            // A null context, or one with no activity behind it, ends the click without doing
            // anything.
            val value = context ?: return
            val main = value.findActivity() ?: return
            OlConsoleFragment().apply {
                arguments = Bundle()
                // Emissions from the dialog are subscribed to and ignored; the returned Disposable
                // is not stored.
                showDialog(main.supportFragmentManager, StringDecoder.decode(byteArrayOf(), 155))
                    .subscribeBy(onNext = {})
            }
        }

        /**
         * Waits for the server time and returns the label followed by the elapsed difference; for
         * example, now 10000 and time 4000 give label plus "6000", and the -1 default gives now
         * plus one.
         */
        fun formatTime(time: Long, label: String): String {
            return AppProxy.serverTime().map { now -> "$label${now - time}" }.blockingGet()
        }

        override suspend fun getState(): CharSequence {
            val model = AppSession.instance
            val config = model?.config

            // Each entry is turned into text with toStr and joined with the default ", "
            // separator; the result is null when the session, config or list is missing.
            val oneStr = config?.list?.joinToString { it.toStr() }
            val adStr = model?.config?.let { remote ->
                val twoStr = remote.list2?.joinToString { it.toStr() }
                val store = KvManager.store()
                // the key bytes are decoded in place before use
                val key = ByteArray(13)
                for (i in 12 downTo 1) {
                    key[i] = (key[i].toInt() xor key[i - 1].toInt()).toByte()
                }
                key[0] = (key[0].toInt() xor 132).toByte()
                // The stored count may be null and is appended as-is.
                val count: Int? = store.getInt(String(key, Charsets.UTF_8)).blockingGet()
                val delay = remote.delay
                val builder = StringBuilder()
                builder.append(oO0ooO0o.oOo0o0O0(byteArrayOf(), 246))
                builder.append(remote.configName)
                StringOutline.appendLabel(byteArrayOf(), 120, builder, twoStr)
                val builder3 = builder.append(oO0ooO0o.oOo0o0O0(byteArrayOf(), 219)).append(count).append('(').append(delay)
                // The finished text from this helper becomes adStr, which stays null when the
                // session has no config.
                StringOutline.finishWithLabel(byteArrayOf(26, 71), 51, builder3)
            }
            // Lists the types of the four placements; a missing placement contributes null to the
            // text.
            val toolStr = model?.placements?.let { placements ->
                StringBuilder()
                    .append(oO0ooO0o.oOo0o0O0(byteArrayOf(), 99))
                    .append(placements.primary?.type)
                    .append(StringDecoder.decode(byteArrayOf(), 128))
                    .append(placements.secondary?.type)
                    .append(oO0ooO0o.oOo0o0O0(byteArrayOf(), 181))
                    .append(placements.fallback?.type)
                    .append(StringDecoder.decode(byteArrayOf(), 133))
                    .append(placements.extra?.type)
                    .toString()
            }
            val tagStr = model?.tag?.let {
                oO0ooO0o.oOo0o0O0(byteArrayOf(), 250) + it.label
            }
            // Falls back to a count of 0 when either status or items is missing.
            val countStr = oO0ooO0o.oOo0o0O0(byteArrayOf(), 196) + (model?.status?.items?.size ?: 0)
            val timeStr = formatTime(config?.time ?: -1L, StringDecoder.decode(byteArrayOf(), 204))
            val timeStr2 = formatTime(config?.time2 ?: -1L, oO0ooO0o.oOo0o0O0(byteArrayOf(), 41))
            val timeStr3 = formatTime(config?.time3 ?: -1L, StringDecoder.decode(byteArrayOf(), 82))

            // Both daily limits default to 50 without a config; dailyStr then reads like the label
            // followed by "7(50)" for seven shows.
            val dailyLimit = model?.config?.dailyLimit ?: 50
            // String concatenation renders a null count as "null".
            val shown: Int? = KvManager.store().getInt(PrefKeys.dailyShowKey()).blockingGet()
            val dailyStr = oO0ooO0o.oOo0o0O0(byteArrayOf(), 233) + shown + "(" + dailyLimit + ")"
            val clickLimit = model?.config?.clickLimit ?: 50
            val clicked: Int? = KvManager.store().getInt(PrefKeys.dailyClickKey()).blockingGet()

            val unitStr = model?.config?.unitId
            val placementStr = model?.config?.placementId
            val extraStr = model?.config?.extra
            val remarkStr = model?.config?.remark
            val extraListStr = model?.config?.extraList?.joinToString { it.toStr() }

            val builder = StringBuilder()
            StringOutline.appendField(byteArrayOf(), 58, builder, unitStr)
            StringOutline.appendField(byteArrayOf(), 189, builder, extraListStr)
            builder.append(oO0ooO0o.oOo0o0O0(byteArrayOf(), 172))
            builder.append(clicked)
            builder.append('(')
            builder.append(clickLimit)
            StringOutline.appendLabel(byteArrayOf(), 123, builder, placementStr)
            StringOutline.appendLabel(byteArrayOf(), 6, builder, remarkStr)
            // idStr is the finished text of this builder and is later added to the main summary.
            val idStr = StringOutline.finishWithField(byteArrayOf(), 190, builder, extraStr)

            // Every part above is computed before this check, so the blocking reads run even when
            // the session is missing or disabled; those two cases each return one fixed text.
            return if (model != null && model != AppSession.EMPTY) {
                if (!model.enabled) {
                    oO0ooO0o.oOo0o0O0(byteArrayOf(), 172)
                } else {
                    val builder5 = StringBuilder()
                    StringOutline.appendLabel(byteArrayOf(), 147, builder5, timeStr)
                    StringOutline.appendField(byteArrayOf(), 152, builder5, timeStr2)
                    StringOutline.appendLabel(byteArrayOf(), 103, builder5, timeStr3)
                    StringOutline.appendLabel(byteArrayOf(), 168, builder5, oneStr)
                    StringOutline.appendLabel(byteArrayOf(), 74, builder5, adStr)
                    StringOutline.appendLabel(byteArrayOf(), 245, builder5, countStr)
                    StringOutline.appendField(byteArrayOf(), 150, builder5, toolStr)
                    StringOutline.appendField(byteArrayOf(), 24, builder5, tagStr)
                    StringOutline.appendLabel(byteArrayOf(), 132, builder5, dailyStr)
                    StringOutline.appendField(byteArrayOf(), 122, builder5, idStr)
                    StringOutline.finishWithLabel(byteArrayOf(-104, -79), 197, builder5)
                }
            } else {
                StringDecoder.decode(byteArrayOf(), 126)
            }
        }
    }

    /**
     * Shows the number of session items in brackets, or a fixed text when the list is null or
     * empty.
     */
    class CountItem : ConsoleItem(appName = StringDecoder.decode(byteArrayOf(), 97)) {
        override suspend fun getState(): CharSequence {
            val model = AppSession.instance
            val list = model?.items
            return if (list.isNullOrEmpty()) {
                StringDecoder.decode(byteArrayOf(), 203)
            } else {
                "${StringDecoder.decode(byteArrayOf(), 182)}${list.size}]"
            }
        }
    }

    /**
     * Clicking opens a list dialog once an activity is found; the state shows debug and test flags
     * and the config version.
     */
    class DebugItem : ConsoleItem(appName = StringDecoder.decode(byteArrayOf(), 198)) {
        override fun onClick(context: Context?, position: Int) {
            val main = context?.findActivity() ?: return
            ConsoleListFragment().apply {
                arguments = Bundle()
                display(main.supportFragmentManager, StringDecoder.decode(byteArrayOf(), 14))
                    .subscribeBy(onNext = {})
            }
        }

        override suspend fun getState(): CharSequence {
            val proxy = AppProxy
            // Builds the debug text, then '[', 1 or 0 for the test flag and a separator; a test
            // build with config version 5 ends in "[1", the separator, "5]".
            val mode = StringBuilder()
                .append(if (proxy.isDebug) StringDecoder.decode(byteArrayOf(), 210) else StringDecoder.decode(byteArrayOf(), 141))
                .append('[')
                .append(if (proxy.isTest) 1 else 0)
                .append(StringDecoder.decode(byteArrayOf(), 1))

            // Typed Any so either the config's version value or the Int -1 fallback can be
            // appended.
            val r: Any = AppSession.instance?.config?.version ?: -1

            return mode
                .append(r)
                .append(']')
                .toString()
        }
    }

    /**
     * Formats the server time with a decoded pattern; any exception leaves the time empty, and the
     * current daily flag goes first.
     */
    class TimeItem : ConsoleItem(appName = StringDecoder.decode(byteArrayOf(), 222)) {
        override suspend fun getState(): CharSequence {
            val time = try {
                SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 209)).format(Date(AppProxy.serverTime().blockingGet()))
            } catch (e: Exception) {
                ""
            }
            return "${DailyFlagCache.current()}${StringDecoder.decode(byteArrayOf(), 209)}$time)"
        }
    }

    /**
     * Starts with text chosen by whether the plugin host is loaded, then adds the environment type
     * and a newly created ClientStats shown through its toString.
     */
    class EnvItem : ConsoleItem(appName = StringDecoder.decode(byteArrayOf(), 120)) {
        override suspend fun getState(): CharSequence {
            val mode = if (PluginHost.isLoaded()) {
                StringDecoder.decode(byteArrayOf(), 31)
            } else {
                StringDecoder.decode(byteArrayOf(), 93)
            }
            val type = AppSession.instance?.env?.type
            val stats = ClientStats()
            val builder = StringBuilder(mode)
            StringOutline.appendField(byteArrayOf(), 211, builder, type)
            val builder1 = builder.append(StringDecoder.decode(byteArrayOf(), 108)).append(stats)
            return StringOutline.finishWithLabel(byteArrayOf(-126, -85), 223, builder1)
        }
    }

    /**
     * Lists each status item as name, state and a flag telling whether its stored timestamp is
     * above 1000.
     */
    class DeeplinkStatusItem : ConsoleItem(appName = StringDecoder.decode(byteArrayOf(), 135)) {
        /**
         * Decoded once per item instance and joined with each item's name to form the store key.
         */
        val keyPrefix = oO0ooO0o.oOo0o0O0(byteArrayOf(), 73)

        override suspend fun getState(): CharSequence {
            // A missing status and an invalid status each return their own fixed text before any
            // further work is done.
            val status = AppSession.instance?.status ?: return oO0ooO0o.oOo0o0O0(byteArrayOf(), 248)
            if (!status.valid) {
                return oO0ooO0o.oOo0o0O0(byteArrayOf(), 22)
            }
            // the returned time is not used
            ServerClock.sync()

            val str = status.items?.map {
                // Two decoded state values are shown as display labels; any other state is printed
                // as it is.
                val state = when (it.state) {
                    StringDecoder.decode(byteArrayOf(), 135) -> oO0ooO0o.oOo0o0O0(byteArrayOf(), 42)
                    StringDecoder.decode(byteArrayOf(), 198) -> oO0ooO0o.oOo0o0O0(byteArrayOf(), 166)
                    else -> it.state
                }
                // Keys never written read as 0, so they count as not recent; the test is strict,
                // so a stored 1000 is false and 1001 is true.
                val recent = KvManager.store()
                    .getLong(KvManager.buildKey(keyPrefix, it.name), 0L)
                    .blockingGet() > 1000L
                "${it.name}:$state:" + if (recent) {
                    StringDecoder.decode(byteArrayOf(), 128)
                } else {
                    oO0ooO0o.oOo0o0O0(byteArrayOf(), 229)
                }
            }?.joinToString { it }
            return "[$str]"
        }
    }

    /**
     * Version and signature of the current plugin are each read in their own try block, so a
     * failure in one still leaves the other; a missing plugin gives empty text.
     */
    class ChannelItem : ConsoleItem(appName = oO0ooO0o.oOo0o0O0(byteArrayOf(), 164)) {
        override suspend fun getState(): CharSequence {
            val version = try {
                PluginHost.current()?.version ?: ""
            } catch (e: Throwable) {
                oO0ooO0o.oOo0o0O0(byteArrayOf(), 220)
            }
            val sign = try {
                PluginHost.current()?.sign ?: ""
            } catch (e: Throwable) {
                StringDecoder.decode(byteArrayOf(), 161)
            }
            // toString on a missing channel gives the text "null" rather than throwing.
            val channel = AppSession.instance?.env?.channel.toString()
            val builder = StringBuilder(version)
            StringOutline.appendField(byteArrayOf(), 236, builder, sign)
            return builder
                .append(oO0ooO0o.oOo0o0O0(byteArrayOf(), 109))
                .append(channel)
                .append(']')
                .toString()
        }
    }
}
