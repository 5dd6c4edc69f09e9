/*
 * Builds a collapsible section view. `createView` inflates and binds the layout, then creates two
 * `MultiTypeAdapter`s: one for `SectionItem` rows in `sectionList` and one for `Token` rows in
 * `childList`. Both lists share the same vertical layout and divider setup. Tapping the toggle
 * flips `expanded`, whose observer swaps the arrow icon and shows or hides the section list.
 * `createView` must run before `expanded` is set or `setItemsForType` is called, because the
 * binding and adapters are lateinit.
 */
package app.cleanup.ui.section

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.di.AppComponentHolder
import app.base.core.framework.common.widget.divider.DividerDecoration
import app.cleanup.common.util.getAppResources
import app.cleanup.junk.scan.task.JunkExecutor
import app.cleanup.res.CleanupDrawables
import net.qiandroiddk.rufctssonar.R.drawable as CleanupResources
import net.qiandroiddk.rufctssonar.R.layout as LayoutIds
import app.cleanup.res.databinding.BaseBinding
import cleanup.ui.adapter.CleanupItemAdapter
import cleanup.ui.adapter.CleanupItemAdapter2
import app.model2.AddressRecord
import app.cleanup.ui.model.SectionItem
import app.model2.Token
import com.drakeet.multitype.MultiTypeAdapter
import app.runtime.reflect.call.util.HashUtils
import kotlin.properties.Delegates
import lib.strings.StringDecoder
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.core.content.res.ResourcesCompat

class ExpandableSectionView(
    context: Context,
    private val onClickAll: () -> Unit,
    val onExpandChanged: (Boolean, SectionItem) -> Unit,
    val onItemClick: (Token) -> Unit
) : BaseViewFactory<Any>(context) {

    /**
     * Assigned only in `createView`. Reading it earlier throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var binding: BaseBinding

    lateinit var adapter: MultiTypeAdapter
    lateinit var childAdapter: MultiTypeAdapter
    private var headerAdapter: AddressRecord? = null
    private var sectionIndex: Int = 0
    val items = ArrayList<SectionItem>()

    // Expanding shows the section list and flips the arrow icon.
    private var expanded by Delegates.observable(true) { _, _, newVal ->
        if (newVal) {
            // `Delegates.observable` runs this only on assignment, not for the initial `true`, so
            // until the first toggle the inflated layout decides the arrow and list state.
            binding.arrowIcon.setBackgroundResource(CleanupResources.cleanup_icon_arrow_down)
            binding.sectionList.visibility = View.VISIBLE
        } else {
            binding.arrowIcon.setBackgroundResource(CleanupResources.cleanup_icon_arrow_up)
            // `GONE` also removes the list from layout, so the container shrinks.
            binding.sectionList.visibility = View.GONE
        }
    }

    override fun createView(context: Context): View {
        // Inflated without a parent, so the view has no layout params until the next line sets
        // MATCH_PARENT width (-1) and WRAP_CONTENT height (-2).
        view = LayoutInflater.from(context)
            .inflate(LayoutIds.cleanup_tx_junk_container, null, false)
        view.layoutParams = RelativeLayout.LayoutParams(-1, -2)
        // `bind` returns null for a view that is not a data-binding layout, in which case `!!`
        // throws.
        binding = DataBindingUtil.bind<ViewDataBinding>(view)!! as BaseBinding

        adapter = MultiTypeAdapter()
        childAdapter = MultiTypeAdapter()
        // Each item listener is given this view, so row clicks are routed back to it.
        adapter.register(SectionItem::class, CleanupItemAdapter().apply {
            clickListener = ToggleItemListener(this@ExpandableSectionView)
        })
        childAdapter.register(Token::class, CleanupItemAdapter2().apply {
            clickListener = ClickBridge(this@ExpandableSectionView)
        })
        setupRecycler(binding.sectionList, adapter)
        setupRecycler(binding.childList, childAdapter)

        // Each tap inverts the flag, and the observer updates the UI.
        binding.expandToggle.setOnClickListener {
            expanded = !expanded
        }
        binding.actionText.setOnClickListener {
            onClickAll.invoke()
        }
        binding.actionText.text = StringDecoder.decryptString(byteArrayOf(), 167)
        binding.actionText.alpha = 0.5f
        HashUtils.invokeSetter(byteArrayOf(), 34, binding.actionText, false)
        return view
    }

    fun setupRecycler(recycler: RecyclerView, listAdapter: MultiTypeAdapter) {
        recycler.layoutManager = LinearLayoutManager(recycler.context).apply {
            // 1 is the vertical orientation, which also applies to the decoration below.
            orientation = 1
        }
        DividerItemDecoration(recycler.context, 1).apply {
            val dp = AppComponentHolder.baseAppComponent.context().resources.let {
                // Only the `density` of the result is used. For example, a density of 2.75 gives
                // 2.75 + 0.5 = 3.25, which truncates to a 3 px divider.
                HashUtils.invokeGetter(byteArrayOf(), 115, it)
            }
            // Divider one dp high, rounded to whole pixels.
            setDrawable(
                DividerDecoration(
                    (1.0f * dp.density + 0.5f).toInt()
                ).apply {
                    drawable = ResourcesCompat.getDrawable(
                        getAppResources(),
                        CleanupDrawables.cleanup_divider,
                        null
                    )
                }
            )
        }.run { recycler.addItemDecoration(this) }
        recycler.adapter = listAdapter
    }

    // Attaches the executor to every child item of the given type.
    fun setItemsForType(type: Int, item: JunkExecutor) {
        (childAdapter.items as List<Token>).forEach {
            // Tokens of any other type keep their current executor.
            if (type == it.type){
                it.executor = item
            }
        }
        // Runs even when no token matched, and rebinds every child row.
        childAdapter.notifyDataSetChanged()
    }

}
