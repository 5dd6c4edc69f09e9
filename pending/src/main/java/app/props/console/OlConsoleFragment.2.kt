package app.props.console

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.base.lib.common.storage.prefs.SharedPrefs
import app.props.R
import app.core.internal.common.cache.StringTable
import app.core.internal.common.AppProxy
import app.props.databinding.NqdtLayoutConsoleBinding
import app.onlineconfig.ConfigBundle
import app.ads.settings.RemoteConfig
import app.props.onlineconfig.session.AppSession
import app.time.sync.TimeStore
import app.text.TextDecoder
import java.text.SimpleDateFormat
import java.util.Date
import lib.text.StringDecoder

class OlConsoleFragment internal constructor() : AbsConsoleFragment() {

    private lateinit var binding: NqdtLayoutConsoleBinding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?)
        : ViewDataBinding {
        binding = NqdtLayoutConsoleBinding
            .inflate(inflater, container, false)
        binding!!.checkBox.isChecked =
            SharedPrefs.getBoolean(StringTable.prefixText, false)
        binding.checkBox
            .setOnCheckedChangeListener(ExternalCacheMarker.MARKER_NAME)
        return binding
    }

    override suspend fun loadItems(): ArrayList<ConsoleItem> {
        val items: ArrayList<ConsoleItem> = ArrayList(2)

        addItem(items, BuildItem())

        addItem(items, ConfigItem())

        // 3. Time
        addItem(items, DateItem())

        return items
    }

    override val recyclerView: RecyclerView get() = binding.recyclerView

    internal class BuildItem
        : TextItem(
            StringDecoder
                .decode(byteArrayOf(), 201)) {
        override suspend fun handleValue(session: ConfigBundle,
                                         value: RemoteConfig): CharSequence {
            return AppProxy
                .currentValue().toString()
        }
    }

    internal class ConfigItem
        : TextItem(TextDecoder
        .decode(byteArrayOf(), 131)) {
        override suspend fun handleValue(session: ConfigBundle,
                                         value: RemoteConfig): CharSequence {
            return value.displayValue().toString() + ""
        }
    }

    internal class DateItem internal constructor()
        : TextItem(StringDecoder
        .decode(byteArrayOf(), 61)) {
        override suspend fun handleValue(session: ConfigBundle,
                                         value: RemoteConfig): CharSequence {
            val now = TimeStore.currentTime()
            val format = SimpleDateFormat(TextDecoder
                .decode(byteArrayOf(), 162))
            return format.format(Date(now))
        }
    }

    abstract class TextItem internal constructor(title: CharSequence)
        : BaseItem<RemoteConfig>(title)

    abstract class BaseItem<F> internal constructor(title: CharSequence) : SimpleCi(title) {
        // Falls back to a fixed text when there is no session or no config yet.
        @Suppress("UNCHECKED_CAST")
        override suspend fun loadValue(): CharSequence {
            val config = AppSession.current()
            if (config == null) {
                return TextDecoder.decode(byteArrayOf(), 115)
            }
            return handleValue(config, (config.appConfig ?: return TextDecoder.decode(byteArrayOf(), 132)) as F)
        }

        abstract suspend fun handleValue(session: ConfigBundle, value: F): CharSequence
    }

    companion object
}
