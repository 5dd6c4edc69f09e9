/*
 * Rebuilds the fragment's tab strip from a received category list. It logs the list size, clears
 * the tabs, keeps only active categories and adds one tab per kept category with a scalable text
 * view. The filtered list is stored on the fragment and set into pendingItems. It is then handed
 * to a PagerSetup through HostResolver, and the error view is hidden.
 */
package app.ads.network

import android.util.TypedValue
import androidx.core.content.ContextCompat
import app.common.ui.host.lifecycle.scope.HostResolver
import app.internal.support.StringConstants
import app.ads.network.databinding.LayoutTabNewsFeedListBinding
import com.tz.gg.kits.textscale.TextScaleTextView
import io.reactivex.rxjava3.functions.Consumer

internal class TabListConsumer<T : Any>(
    private val fragment: NewsFeedTabFragment
) : Consumer<T> {

    override fun accept(t: T) {
        val categories = t as List<Category>

        // XOR-chained decoding of the message bytes
        val bytes = ByteArray(20)
        var index = 19
        while (index >= 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            index--
        }
        bytes[0] = (193 xor bytes[0].toInt()).toByte()
        StringConstants.logger.logInfo("${String(bytes, Charsets.UTF_8)} ${categories.size}")

        val binding = fragment.binding as LayoutTabNewsFeedListBinding
        val tabs = binding.tabLayout

        // Clearing first keeps repeated deliveries from stacking duplicate tabs.
        tabs.removeAllTabs()

        // Inactive categories are dropped so that tabs, items and the pager match; for example, 5
        // categories with 2 inactive give 3 tabs.
        val list = ArrayList<Category>()
        for (item in categories) {
            if (item.isActive) list.add(item)
        }

        for (cat in list) {
            val tab = tabs.newTab()
            val ctx = fragment.requireContext()

            val textView = TextScaleTextView(ctx).apply {
                // 18dip base size, multiplied by the current scale factor
                val scaler = textScaler
                scaler.baseSize = 18f
                scaler.sizeUnit = TypedValue.COMPLEX_UNIT_DIP
                // The size is set here so the text starts out scaled; a scale of 1.5 gives 27dip.
                scaler.textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, scaler.scale * 18f)
                text = cat.name
                setTextColor(
                    ContextCompat.getColorStateList(
                        ctx,
                        R.color.lsc__news_title_color
                    )
                )
            }

            tab.setCustomView(textView)
            // tabCount is 0 only for the first tab, so only that tab is selected.
            tabs.addTab(tab, tabs.tabCount == 0)
        }

        fragment.items = list

        fragment.pendingItems.getAndSet(list)

        val setup = PagerSetup(fragment)
        HostResolver
            .attach(fragment)
            .setup(setup)

        fragment.showError(false, null)
    }
}
