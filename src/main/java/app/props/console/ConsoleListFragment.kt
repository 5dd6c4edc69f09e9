/*
 * Builds the console's list rows: on the IO dispatcher it lists file names from an asset directory
 * and reads items from an XML configuration loader, then merges both into ConsoleItem rows. Two
 * labeled rows backed by the loader come first, added only when its item collection is non-null
 * and non-empty; one row per asset file name follows. createBinding must run before
 * getRecyclerView and onActivityCreated, since both read the lateinit binding it assigns.
 */
package app.props.console

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.config.xml.XmlConfigLoader
import app.props.R
import app.props.databinding.ConsoleListBinding
import app.text.StringDecoder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import text.cipher.StringCipher

class ConsoleListFragment : AbsConsoleFragment() {

    lateinit var binding: ConsoleListBinding

    override suspend fun buildConsoleItems(): ArrayList<ConsoleItem> {
        // requireActivity throws if the fragment is detached; the activity is captured here on the
        // calling thread and read inside the IO block.
        val activityRef = Ref.ObjectRef<FragmentActivity>()
        val activity = requireActivity()
        activityRef.element = activity

        val fileNames: Array<String>? = withContext(Dispatchers.IO) {
                val assets = (activityRef.element as FragmentActivity).assets
                // The asset directory name is stored encoded.
                val bytes = ByteArray(1)
                // Runs from the end backward so each byte is combined with its predecessor's
                // still-unchanged value.
                for (i in bytes.size - 1 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (0x80 xor bytes[0].toInt()).toByte()
                // The listing may be null, which the rest of the method treats as having no files.
                assets.list(String(bytes, Charsets.UTF_8))
        }

        val loaderRef = Ref.ObjectRef<XmlConfigLoader>()
        // One loader instance is shared by the IO read below and by both labeled rows.
        loaderRef.element = XmlConfigLoader.Impl(
            StringCipher.decode(byteArrayOf(), 148),
            StringDecoder.decode(byteArrayOf(), 102)
        )

        // A null or empty result here leaves out both labeled rows.
        val items = withContext(Dispatchers.IO) {
            loaderRef.element.items
        }

        val initialSize = if (fileNames != null) fileNames.size else 0
        // Capacity is the file count plus two for the labeled rows, so 3 asset files give 5 and a
        // null listing gives 2.
        val list = ArrayList<ConsoleItem>(initialSize + 2)

        if (items != null && items.isNotEmpty()) {
            addItem(list, LabeledItem(StringCipher.decode(byteArrayOf(), 254), loaderRef.element, StringDecoder.decode(byteArrayOf(), 29)))
            addItem(list, LabeledItem(StringCipher.decode(byteArrayOf(), 188), loaderRef.element, StringDecoder.decode(byteArrayOf(), 20)))
        }

        if (fileNames != null) {
            for (fileName in fileNames) {
                addItem(list, DashSuffixItem(fileName))
            }
        }
        return list
    }

    override fun getRecyclerView(): RecyclerView {
        val recyclerView = binding.recyclerView
        return recyclerView
    }

    public override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Relies on binding having been assigned by createBinding.
        binding.setTitle(StringCipher.decode(byteArrayOf(), 57))
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val viewDataBinding: ViewDataBinding = DataBindingUtil.inflate(
            inflater, R.layout.ppp_layout_console_list, container, false, null
        )
        // The cast requires the inflated layout's generated binding to be ConsoleListBinding.
        binding = viewDataBinding as ConsoleListBinding
        return viewDataBinding
    }

    public companion object {
    }

    // Splits the title at the first dash: the part before stays as title, the rest is the value.
    class DashSuffixItem(sequence: CharSequence) : AbsConsoleFragment.SimpleItem(sequence) {
        public override suspend fun resolve(): CharSequence {
            // For title "alpha-beta-gamma" the index is 5, the title becomes "alpha" and
            // "beta-gamma" is returned; a title without a dash stays whole and the existing
            // summary is returned.
            val index = title.indexOf('-')
            if (index != -1) {
                val prefix = title.subSequence(0, index)
                val suffix = title.subSequence(index + 1, title.length)
                title = prefix
                return suffix
            }
            return summary
        }
    }

    // Shows the value stored under the label in the loaded configuration.
    class LabeledItem(
        sequence: CharSequence,
        val item: XmlConfigLoader,
        val label: String
    ) : AbsConsoleFragment.SimpleItem(sequence) {
        public override suspend fun resolve(): CharSequence {
            // Each resolve calls getValue with this row's label on the shared loader.
            return item.getValue(label)
        }
    }
}
