/*
 * Shows a dialog fragment listing console items in a RecyclerView and refreshes each item's
 * summary in the background. In onActivityCreated a lifecycle coroutine loads the items, builds
 * the adapter, then starts each item's checkState. checkState computes a new summary on the IO
 * dispatcher and calls the item's change listener, which redraws that row through
 * notifyItemChanged. Only items passed through addItem get a position and a listener, so other
 * items never redraw after a refresh.
 */
package app.props.console

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.internal.base.adapter.BaseAdapter
import app.core.internal.base.adapter.BaseViewHolder
import app.base.di.AppComponentHolder
import app.core.internal.base.app.ScreenSize
import app.core.internal.base.widget.divider.DividerDrawable
import app.core.internal.common.dialog.BaseDialogFragment as BaseFragment
import app.core.util.dpToPx
import app.props.databinding.PppItemConsoleBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import io.reactivex.rxjava3.functions.Consumer

abstract class AbsConsoleFragment : BaseFragment() {

	lateinit var adapter: BaseAdapter<ConsoleViewHolder, ConsoleItem>

	/**
	 * Reads the lateinit adapter, so a listener call before the adapter is assigned would throw.
	 */
	private val itemChangeListener = Consumer<ConsoleItem> {
		it?.let { adapter.notifyItemChanged(it.position) }
	}

	abstract fun getRecyclerView(): RecyclerView

	// add item to item list
	fun addItem(itemList: MutableList<in ConsoleItem>, consoleItem: ConsoleItem) {
		// Position is the list size before the add, so the third item added gets 2. It matches the
		// adapter row only while the loaded list holds nothing but ConsoleItems, in the same
		// order.
		consoleItem.position = itemList.size
		consoleItem.changeListener = itemChangeListener
		itemList.add(consoleItem)
	}

	// load console item to adapter
	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)

		lifecycleScope.launch {
			// filterIsInstance keeps only ConsoleItem entries, in their original order.
			val itemList = loadItems().filterIsInstance<ConsoleItem>()
			adapter = ConsoleAdapter(requireContext(), itemList)
			val recyclerView = getRecyclerView()
			recyclerView.layoutManager = LinearLayoutManager(requireContext())
			recyclerView.adapter = adapter
			recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), RecyclerView.VERTICAL).apply {
				setDrawable(DividerDrawable(RecyclerView.VERTICAL).apply { color = 0xffe9e9e9.toInt() })
			})

			// Launched only after the adapter is set, so notifyItemChanged finds it initialized.
			// Each item refreshes in its own coroutine, so a slow item does not hold up the
			// others.
			itemList.forEach { lifecycleScope.launch { it.checkState() } }
		}
	}

	// prepare item to load into adapter
	open suspend fun loadItems(): ArrayList<out ConsoleEntry> = buildConsoleItems()

	open suspend fun buildConsoleItems(): ArrayList<ConsoleItem> = ArrayList()

	/**
	 * createBinding routes through this hook, so subclasses can supply their own layout; the
	 * default is the base binding.
	 */
	open fun onCreateBinding(inflater: LayoutInflater, vg: ViewGroup?): ViewDataBinding = super.createBinding(inflater, vg)

	override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = onCreateBinding(inflater, container)

	/**
	 * Both this method and display only delegate to showForResult.
	 */
	fun showDialog(manager: FragmentManager, tag: String?) = showForResult(manager, tag)

	fun display(manager: FragmentManager, tag: String?) = showForResult(manager, tag)

	/**
	 * 85% of the screen width, so 1080 px gives 918.
	 */
	override fun getDialogWidth() = (ScreenSize.width * 0.85f).toInt()

	// without a context the 48 is taken as pixels
	override fun getDialogHeight() = ScreenSize.height - (context?.let { dpToPx(it, 48) } ?: 48)

	override fun onDestroyView() {
		super.onDestroyView()
	}

	// an entry of the console list
	abstract class ConsoleEntry

	abstract class ConsoleItem(appName: CharSequence) : ConsoleEntry() {

		var title: CharSequence = appName

		open var summary: CharSequence = ""
		var changeListener: Consumer<ConsoleItem>? = null
		var position = RecyclerView.NO_POSITION
		var key = ""

		// what to do when checked the console item
		open suspend fun checkState() {
			// getState runs on the IO dispatcher, but the assignment and the listener call return
			// to the caller's context.
			summary = withContext(Dispatchers.IO) { getState() }
			changeListener?.accept(this)
		}

		/**
		 * By default this returns the current summary, so a refresh leaves the text unchanged.
		 */
		open suspend fun getState(): CharSequence = summary

		// what to do when item is clicked
		open fun onItemClick(context: Context?, position: Int) = onClick(context, position)

		open fun onClick(context: Context?, position: Int) {}

		/**
		 * Comes from the app component, not from the hosting fragment.
		 */
		val context
			get() = AppComponentHolder.baseAppComponent.context
	}

	abstract class SimpleCi(title: CharSequence) : ConsoleItem(title) {

		/**
		 * Replaces getState with extract as the source of the summary.
		 */
		override suspend fun checkState() {
			summary = withContext(Dispatchers.IO) { extract() }
			changeListener?.accept(this)
		}

		abstract suspend fun extract(): CharSequence
	}

	abstract class SimpleItem(title: CharSequence) : SimpleCi(title) {

		override suspend fun extract() = resolve()

		abstract suspend fun resolve(): CharSequence
	}

	class ConsoleAdapter(context: Context, dataList: List<ConsoleItem>?)
		: BaseAdapter<ConsoleViewHolder, ConsoleItem>(context, dataList) {
		override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
			val viewHolder = holder as ConsoleViewHolder
			val item = getItem(position)
			// A null item is skipped, so the row keeps its previous binding.
			if (item != null) viewHolder.bind(item)
		}

		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
			val binding = PppItemConsoleBinding.inflate(inflater, parent, false)
			return ConsoleViewHolder(binding)
		}
	}

	class ConsoleViewHolder(private val itemBinding: PppItemConsoleBinding)
		: BaseViewHolder(itemBinding), View.OnClickListener {

		fun bind(item: ConsoleItem) {
			itemBinding.item = item
			itemBinding.itemLayout.setOnClickListener(this)
			itemBinding.executePendingBindings()
		}

		/**
		 * Throws ClassCastException if given anything other than a ConsoleItem.
		 */
		override fun bind(item: Any?, position: Int) { bind((item as ConsoleItem)) }

		override fun onClick(v: View?) {
			val position = adapterPosition
			// adapterPosition is NO_POSITION while the row is detached or pending layout, so such
			// clicks are ignored.
			if (position != RecyclerView.NO_POSITION) {
				itemBinding.item?.onItemClick(v?.context, position)
			}
		}
	}
}
