/*
 * Shows a list of read-outs built from the current config bundle and from stored counters.
 * loadItems creates sixteen items in a fixed order. Each item fetches the bundle from
 * SessionManager, picks one part of it through extractKey and turns that part into text in
 * handleValue. Several items also suspend on Counters or FirstDelayStore queries, so extraction
 * must run inside a coroutine. createBinding stores the binding in a lateinit field that
 * onActivityCreated and getRecyclerView both read, so it must run before either of them. The
 * layout's checkbox shows a stored boolean toggle and passes its changes to AdRequestContext.
 */
package app.props.console

import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.props.R
import app.onlineconfig.ConfigBundle
import app.onlineconfig.SessionManager
import app.ads.settings.AppConfig
import app.props.config.bean.ClientConfig
import app.ads.settings.RemoteConfig
import app.ads.settings.ResponseInfo
import app.ads.settings.TabConfigHolder
import app.props.data.FirstDelayStore
import app.props.databinding.ConsoleListBinding
import app.stat.counter.Counters
import app.core.internal.common.AppProxy
import app.time.sync.TimeStore
import app.text.TextDecoder
import java.text.SimpleDateFormat
import java.util.Date
import lib.text.StringDecoder
import com.tz.gg.appproxy.config.bean.WinMsg
import app.base.lib.common.storage.prefs.SharedPrefs
import app.proxy.client.core.props.AdRequestContext
import com.tz.gg.appproxy.ConsoleSettings
import kotlinx.coroutines.rx3.await

class OlConsoleFragment : AbsConsoleFragment() {

    /**
     * Assigned only in createBinding. Reading it earlier throws
     * UninitializedPropertyAccessException, so every use here depends on the fragment having
     * inflated its view first.
     */
    lateinit var binding: ConsoleListBinding

    companion object {
        /**
         * Returns the empty string for an empty list. Otherwise it joins the entries' toString
         * values with Kotlin's default ", " separator, so entries A and B give "A, B".
         */
        private fun joinEntries(list: List<RemoteConfig.Entry>): String {
            return if (list.isEmpty()) "" else list.joinToString(transform = { it.toString() })
        }
    }

    /**
     * The capacity of 16 matches the sixteen addItem calls below. Each item goes to addItem in the
     * order written, so reordering these lines changes the order in which they are handed over.
     */
    override suspend fun loadItems(): ArrayList<AbsConsoleFragment.ConsoleItem> {
        val list = ArrayList<AbsConsoleFragment.ConsoleItem>(16)
        this.addItem(list, FirstDelayCi())
        this.addItem(list, RawItem())
        this.addItem(list, TypedItem())
        this.addItem(list, ListSizeItem())
        this.addItem(list, AppConfigItem())
        this.addItem(list, CiInfo())
        this.addItem(list, WinMsgSummary())
        this.addItem(list, RemoteConfigItem())
        this.addItem(list, GroupItem())
        this.addItem(list, ExtendedItem())
        this.addItem(list, DetailItem())
        this.addItem(list, ExtraItem())
        this.addItem(list, ListItem())
        this.addItem(list, BuildItem())
        this.addItem(list, ConfigItem())
        this.addItem(list, DateItem())
        return list
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Runs after createBinding has assigned binding, which is why the title can be set here
     * without a null check.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.setTitle(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 139))
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewDataBinding {
        // Passing false leaves attaching the root view to the caller, and the returned binding
        // becomes the fragment's view.
        val bin = DataBindingUtil.inflate<ConsoleListBinding>(inflater, R.layout.ppp_layout_console_list, container, false)
        this.binding = bin
        // If the toggle key has never been stored, the box starts unchecked.
        bin.checkBox.isChecked = SharedPrefs.getBoolean(ConsoleSettings.toggleKey, false)
        // The listener is attached after the initial isChecked assignment, so restoring the saved
        // state does not fire it. Only later user changes reach AdRequestContext.
        bin.checkBox.setOnCheckedChangeListener(AdRequestContext)
        return bin
    }

    /**
     * Depends on createBinding having run, because binding is lateinit.
     */
    override fun getRecyclerView(): RecyclerView {
        return this.binding.recyclerView
    }

    /**
     * Defines a shared order of steps for every item. extract gets the bundle, narrows it with
     * extractKey and formats the result with handleValue. Subclasses supply only the last two
     * steps.
     */
    abstract class BaseItem<F>(title: CharSequence) : AbsConsoleFragment.SimpleCi(title) {
        override suspend fun extract(): CharSequence {
            // With no current bundle, extract returns a fixed text straight away and neither
            // extractKey nor handleValue runs.
            val bundle = SessionManager.currentBundle()
                ?: return o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 4)
            // A null from extractKey also returns a fixed text early. As a result, handleValue
            // always receives a non-null value, even when F itself is declared nullable.
            val value = extractKey(bundle)
                ?: return oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 113)
            return handleValue(bundle, value)
        }

        abstract suspend fun handleValue(
            bundle: ConfigBundle,
            value: F,
        ): CharSequence

        abstract fun extractKey(bundle: ConfigBundle): F?
    }

    /**
     * Every subclass reads bundle.appConfig, so all of them show their fallback text whenever that
     * field is null.
     */
    abstract class TextItem(title: CharSequence) : BaseItem<RemoteConfig>(title) {
        override fun extractKey(bundle: ConfigBundle): RemoteConfig? {
            return bundle.appConfig
        }
    }

    /**
     * Reads bundle.adConfig instead of appConfig, so it can show text while items built on
     * appConfig show their fallback.
     */
    class AppConfigItem : BaseItem<AppConfig> {

        override suspend fun handleValue(bundle: ConfigBundle, value: AppConfig): CharSequence {
            // Wraps the config's toString in braces. A value printing as X is shown as "{X}".
            return "{$value}"
        }

        override fun extractKey(bundle: ConfigBundle): AppConfig? {
            return bundle.adConfig
        }

        constructor() : super(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 204))
    }

    class CiInfo : TextItem {

        override suspend fun handleValue(bundle: ConfigBundle, value: RemoteConfig): CharSequence {
            val primary = value.primaryText
            val secondary = value.secondaryText
            val builder = StringBuilder()
            // Both helper calls receive the same builder, so anything they add comes before the
            // label and info code appended at the end.
            o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oOO00O00(byteArrayOf(), 165, builder, primary)
            o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oOO00O00(byteArrayOf(), 193, builder, secondary)
            return builder.append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 178))
                .append(value.infoCode).toString()
        }

        constructor() : super(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 119))
    }

    class ExtendedItem : TextItem {

        override suspend fun handleValue(bundle: ConfigBundle, value: RemoteConfig): CharSequence {
            val limit = value.extendedLimit
            val store = Counters.store()
            // decode the counter key
            val keyBytes = ByteArray(1)
            for (i in keyBytes.size - 1 downTo 1) {
                keyBytes[i] = (keyBytes[i].toInt() xor keyBytes[i - 1].toInt()).toByte()
            }
            keyBytes[0] = (236 xor keyBytes[0].toInt()).toByte()
            // Suspends until the Rx source emits the count. If the source fails, the error is
            // thrown here and handleValue ends with it.
            val count = store.queryCount(String(keyBytes, Charsets.UTF_8)).await()
            val name = value.extendedName
            val primary = value.primaryText
            val secondary = value.secondaryText
            val extra = value.extraText
            val entries = value.extendedEntries
            // A null entry list stays null instead of becoming an empty string, and that null is
            // what the helper below receives.
            val joined = entries?.let { joinEntries(it) }
            val builder = StringBuilder()
            builder.append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 196))
            builder.append(value.extendedState)
            o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oOO00O00(byteArrayOf(), 99, builder, name)
            o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oOoo0o(byteArrayOf(), 92, builder, joined)
            builder.append(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 4))
            builder.append(count)
            // Produces the count followed directly by '(' and the limit. A count of 3 with a limit
            // of 5 appears as "3(5".
            builder.append('(')
            builder.append(limit)
            o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oOoo0o(byteArrayOf(), 42, builder, primary)
            o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oOO00O00(byteArrayOf(), 117, builder, extra)
            return builder.append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 7))
                .append(secondary).toString()
        }

        constructor() : super(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 200))
    }

    class DetailItem : TextItem {

        override suspend fun handleValue(bundle: ConfigBundle, value: RemoteConfig): CharSequence {
            val entries = value.detailEntries
            val joined = entries?.let { joinEntries(it) }
            val key = value.detailKey
            val store = Counters.store()
            // decode the counter key
            val countKeyBytes = ByteArray(15)
            for (i in 14 downTo 1) {
                countKeyBytes[i] = (countKeyBytes[i].toInt() xor countKeyBytes[i - 1].toInt()).toByte()
            }
            countKeyBytes[0] = (216 xor countKeyBytes[0].toInt()).toByte()
            val count = store.queryCount(String(countKeyBytes, Charsets.UTF_8)).await()
            // The second store is queried separately for a total, with 0 passed as the second
            // argument to queryTotal.
            val totalStore = Counters.store()
            // decode the total counter key
            val totalKeyBytes = ByteArray(18)
            for (i in 17 downTo 1) {
                totalKeyBytes[i] = (totalKeyBytes[i].toInt() xor totalKeyBytes[i - 1].toInt()).toByte()
            }
            totalKeyBytes[0] = (15 xor totalKeyBytes[0].toInt()).toByte()
            val total = totalStore.queryTotal(String(totalKeyBytes, Charsets.UTF_8), 0).await()
            val builder = StringBuilder()
            builder.append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 8))
            builder.append(value.detailName)
            builder.append(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 11))
            builder.append(value.detailState)
            o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oOO00O00(byteArrayOf(), 50, builder, joined)
            o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oOoo0o(byteArrayOf(), 12, builder, key)
            // The total is appended before the count, each preceded by its own label.
            val builder5 = builder.append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 62))
                .append(total)
                .append(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 213))
                .append(count)
            // The finished builder goes to a helper, and whatever that helper returns is the
            // item's text.
            return o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oOO0oOO0(byteArrayOf(), 40, builder5)
        }

        constructor() : super(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 73))
    }

    class ExtraItem : TextItem {

        override suspend fun handleValue(bundle: ConfigBundle, value: RemoteConfig): CharSequence {
            val entries = value.extraEntries
            val joined = entries?.let { joinEntries(it) }
            val store = Counters.store()
            // decode the counter key
            val keyBytes = ByteArray(13)
            for (i in 12 downTo 1) {
                keyBytes[i] = (keyBytes[i].toInt() xor keyBytes[i - 1].toInt()).toByte()
            }
            keyBytes[0] = (39 xor keyBytes[0].toInt()).toByte()
            val count = store.queryCount(String(keyBytes, Charsets.UTF_8)).await()
            val builder = StringBuilder()
            builder.append(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 110))
            builder.append(value.extraState)
            o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oOoo0o(byteArrayOf(), 2, builder, joined)
            val builder3 = builder.append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 163))
                .append(count)
            // As in DetailItem, a helper turns the builder into the returned text.
            return o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oOO0oOO0(byteArrayOf(), 70, builder3)
        }

        constructor() : super(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 11))
    }

    class FirstDelayCi : TextItem {

        override suspend fun handleValue(bundle: ConfigBundle, value: RemoteConfig): CharSequence {
            return buildStatus(value)
        }

        /**
         * Awaits the six delay lines one after another, so six separate record queries run in
         * sequence. A failure in any of them ends the whole text. The first line starts the
         * builder, and each later line is passed to a helper along with it.
         */
        suspend fun buildStatus(cfg: RemoteConfig): String {
            val launchStatus = getDelayStatus(cfg.launchDelay, oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 100))
            val resumeStatus = getDelayStatus(cfg.resumeDelay, o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 41))
            val unlockStatus = getDelayStatus(cfg.unlockDelay, o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 122))
            val homeStatus = getDelayStatus(cfg.homeDelay, oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 88))
            val chargeStatus = getDelayStatus(cfg.chargeDelay, o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 216))
            val networkStatus = getDelayStatus(cfg.networkDelay, oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 111))
            val builder = StringBuilder().append(launchStatus)
            o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oOoo0o(byteArrayOf(), 184, builder, resumeStatus)
            o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oOoo0o(byteArrayOf(), 123, builder, unlockStatus)
            o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oOoo0o(byteArrayOf(), 219, builder, homeStatus)
            o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oOO00O00(byteArrayOf(), 25, builder, chargeStatus)
            return o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.o000(byteArrayOf(), 158, builder, networkStatus)
        }

        /**
         * Formats one labelled line. Each call queries FirstDelayStore.records() afresh and
         * interpolates whatever it emits. For label L, emitted state S and delay 3000, the line is
         * "L: S (3000)".
         */
        suspend fun getDelayStatus(delay: Long, label: String): String {
            return FirstDelayStore.records()
                .map { state -> "$label: $state ($delay)" }
                .await()
        }

        constructor() : super(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 181))
    }

    class GroupItem : TextItem {

        override suspend fun handleValue(bundle: ConfigBundle, value: RemoteConfig): CharSequence {
            val entries = value.groupEntries
            val joined = entries?.let { joinEntries(it) }
            val store = Counters.store()
            // decode the counter key
            val keyBytes = ByteArray(1)
            for (i in keyBytes.size - 1 downTo 1) {
                keyBytes[i] = (keyBytes[i].toInt() xor keyBytes[i - 1].toInt()).toByte()
            }
            // One-byte key, so only the constant XOR on byte 0 takes effect.
            keyBytes[0] = (132 xor keyBytes[0].toInt()).toByte()
            val count = store.queryCount(String(keyBytes, Charsets.UTF_8)).await()
            val limit = value.groupLimit
            val builder = StringBuilder()
            builder.append(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 43))
            builder.append(value.groupState)
            o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oOO00O00(byteArrayOf(), 124, builder, joined)
            // Appends the count, '(' and the limit in that order, for example "4(10", and then
            // hands the builder to a helper that produces the final text.
            val builder3 = builder.append(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 122))
                .append(count).append('(').append(limit)
            return o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.o0OoOOo0(byteArrayOf(), 25, builder3)
        }

        constructor() : super(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 207))
    }

    class ListItem : TextItem {

        override suspend fun handleValue(bundle: ConfigBundle, value: RemoteConfig): CharSequence {
            val entries = value.listEntries
            val joined = entries?.let { joinEntries(it) }
            // If listEntries is null, joined is null, and string concatenation writes it as the
            // literal text "null" before the closing brace.
            return o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 14) + value.listState +
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 95) + joined + "}"
        }

        constructor() : super(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 50))
    }

    class ListSizeItem : BaseItem<ClientConfig> {

        override suspend fun handleValue(bundle: ConfigBundle, value: ClientConfig): CharSequence {
            val clients = value.clients
            // Reports 0 when clients is null, so a missing list and an empty list look the same.
            // Three clients give the label followed by "3".
            val size = clients?.size ?: 0
            return oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 231) + size
        }

        override fun extractKey(bundle: ConfigBundle): ClientConfig? {
            return bundle.clientConfig
        }

        constructor() : super(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 122))
    }

    class RawItem : BaseItem<ResponseInfo> {

        override suspend fun handleValue(bundle: ConfigBundle, value: ResponseInfo): CharSequence {
            // The value's toString comes first, then a label, the response code and a closing
            // bracket.
            return "$value" + oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 130) + value.code + "]"
        }

        override fun extractKey(bundle: ConfigBundle): ResponseInfo? {
            return bundle.messageConfig
        }

        constructor() : super(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 45))
    }

    class RemoteConfigItem : TextItem {

        override suspend fun handleValue(bundle: ConfigBundle, value: RemoteConfig): CharSequence {
            val limit = value.remoteLimit
            val store = Counters.store()
            // decode the counter key
            val keyBytes = ByteArray(15)
            // A 15-byte key, built by the same backward XOR pass with a different constant on byte
            // 0.
            for (i in 14 downTo 1) {
                keyBytes[i] = (keyBytes[i].toInt() xor keyBytes[i - 1].toInt()).toByte()
            }
            keyBytes[0] = (93 xor keyBytes[0].toInt()).toByte()
            val count = store.queryCount(String(keyBytes, Charsets.UTF_8)).await()
            val entries = value.remoteEntries
            val joined = entries?.let { joinEntries(it) }
            val builder = StringBuilder()
            o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oOoo0o(byteArrayOf(), 84, builder, joined)
            // The result ends in "count(limit)", for example "2(10)" for a count of 2 and a limit
            // of 10.
            return builder.append(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 156))
                .append(count).append('(').append(limit).append(')').toString()
        }

        constructor() : super(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 51))
    }

    class TypedItem : BaseItem<TabConfigHolder> {

        override suspend fun handleValue(bundle: ConfigBundle, value: TabConfigHolder): CharSequence {
            val builder = StringBuilder()
                .append(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 146))
            val first = value.tab1Config
            // A missing tab config makes the safe call yield null, which StringBuilder appends as
            // "null". Each of the four slots is therefore always present in the output.
            val builder1 = builder.append(first?.type)
                .append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 53))
            val second = value.tab2Config
            val builder2 = builder1.append(second?.type)
                .append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 169))
            val third = value.tab3Config
            val builder3 = builder2.append(third?.type)
                .append(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 218))
            val fourth = value.tab4Config
            return builder3.append(fourth?.type).append('}').toString()
        }

        override fun extractKey(bundle: ConfigBundle): TabConfigHolder? {
            return bundle.userConfig
        }

        constructor() : super(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 55))
    }

    class WinMsgSummary : BaseItem<List<WinMsg>?> {

        override suspend fun handleValue(
            bundle: ConfigBundle, value: List<WinMsg>?
        ): CharSequence {
            val summary: String
            // Because extract returns early on a null list, this branch is reached here only for
            // an empty list.
            if (value.isNullOrEmpty()) {
                summary = oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 203)
            } else {
                // count messages per category
                val counts = ArrayMap<String?, Int>(4)
                for (msg in value) {
                    val count = counts[msg.cateType] ?: 0
                    // Counts each category. Messages of types a, a and b leave a=2 and b=1.
                    counts[msg.cateType] = count + 1
                }
                val builder = StringBuilder()
                // Follows ArrayMap's internal key order, not the order in which the messages
                // arrived.
                for ((cateType, count) in counts) {
                    // A separator is added only once something has been written, so it appears
                    // between entries and never before the first one.
                    if (builder.length > 0) {
                        builder.append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 203))
                    }
                    builder.append(cateType)
                    builder.append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 114))
                    builder.append(count.toInt())
                }
                // Combines the total message count with the per-category breakdown. For the a, a,
                // b example, the total is 3, followed by the two category counts.
                summary = o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 57) + value.size +
                    o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 96) + builder.toString() + "}"
            }
            return summary
        }

        override fun extractKey(bundle: ConfigBundle): List<WinMsg>? {
            return bundle.winMessages
        }

        constructor() : super(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 90))
    }

    /**
     * Ignores both the bundle and the value and reports AppProxy's build type. Being a TextItem,
     * it still shows the fallback text whenever appConfig is null.
     */
    internal class BuildItem
        : TextItem(
            StringDecoder
                .decode(byteArrayOf(), 201)) {
        override suspend fun handleValue(session: ConfigBundle,
                                         value: RemoteConfig): CharSequence {
            return AppProxy
                .buildType.toString()
        }
    }

    internal class ConfigItem
        : TextItem(TextDecoder
        .decode(byteArrayOf(), 131)) {
        override suspend fun handleValue(session: ConfigBundle,
                                         value: RemoteConfig): CharSequence {
            // Appending an empty string only forces the result to a String; the text is the
            // toString of displayValue().
            return value.displayValue().toString() + ""
        }
    }

    internal class DateItem internal constructor()
        : TextItem(StringDecoder
        .decode(byteArrayOf(), 61)) {
        override suspend fun handleValue(session: ConfigBundle,
                                         value: RemoteConfig): CharSequence {
            // The loaded value is treated as epoch milliseconds, which is what Date(Long) expects.
            // The date is formatted in the device's default locale and time zone.
            val now = TimeStore.load()
            // A new formatter is made on every call, so no SimpleDateFormat instance is shared
            // between calls.
            val format = SimpleDateFormat(TextDecoder
                .decode(byteArrayOf(), 162))
            return format.format(Date(now))
        }
    }
}
