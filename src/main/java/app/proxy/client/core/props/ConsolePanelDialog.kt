package app.proxy.client.core.props

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.props.R
import app.props.console.AbsConsoleFragment
import app.props.console.ConsoleListFragment
import app.props.console.OlConsoleFragment
import app.props.databinding.ConsoleListBinding

/** The debug console's panel: one line per console screen; a tap opens it. */
class ConsolePanelDialog : AbsConsoleFragment() {

    lateinit var binding: ConsoleListBinding

    override suspend fun loadItems(): ArrayList<ConsoleItem> {
        val list = ArrayList<ConsoleItem>()
        addItem(list, ScreenItem(OlConsoleFragment::class.java.simpleName) { OlConsoleFragment() })
        addItem(list, ScreenItem(ConsoleListFragment::class.java.simpleName) { ConsoleListFragment() })
        return list
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = DataBindingUtil.inflate(inflater, R.layout.ppp_layout_console_list, container, false)
        return binding
    }

    override fun getRecyclerView(): RecyclerView = binding.recyclerView

    inner class ScreenItem(title: CharSequence, private val screen: () -> AbsConsoleFragment) : ConsoleItem(title) {
        override suspend fun checkState() {}

        override fun onItemClick(context: Context?, position: Int) {
            screen().show(parentFragmentManager, title.toString())
        }
    }
}
