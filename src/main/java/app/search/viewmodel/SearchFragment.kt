/*
 * Drives a search screen made of a text field, a back button, a clear button and a wrapping list
 * of suggested queries. Searching goes through the shared SearchViewModel, which opens results in
 * the hosting SearchActivity. initLayout wires the views and the list. onActivityCreated then
 * binds the view model, seeds the keyword from the tracker, observes hot words and starts loading
 * them. onFirstVisible runs last and focuses the field with the keyboard raised.
 */
package app.search.viewmodel

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.databinding.MediaTemplateBinding
import app.media.track.ResultCallback
import base.kit.adapter.BindingTypeAdapter
import base.kit.page.AdConfig
import base.kit.page.BaseActivity
import app.base.fragment.LazyLoadFragment as BaseBindingFragment
import app.common.ui.data.Resource as LoadState
import base.kit.tracker.AdStateTracker
import base.kit.widget.spacing.FixedSpacing
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import app.dazibao.search.SearchActivity
import kotlinx.coroutines.launch
import widget.recycler.decoration.SpacingDecoration

/**
 * Search屏
 **/
internal class SearchFragment : BaseBindingFragment<MediaTemplateBinding>() {

    companion object

    private val adapter = BindingTypeAdapter()
    /**
     * Scoped to the activity, so this fragment shares the instance and its keyword with anything
     * else that requests it from the same activity.
     */
    private val viewModel: SearchViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SearchViewModel::class.java)
    }

    override fun initLayout() {
        binding.editText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction (view: TextView?, actionId: Int, event: KeyEvent?) : Boolean {
                // Unspecified, search and done actions all route through the search button, so the
                // keyboard and the button share one path. Returning true consumes every action,
                // including ones that trigger nothing.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED ||
                    actionId == EditorInfo.IME_ACTION_SEARCH ||
                    actionId == EditorInfo.IME_ACTION_DONE) {
                    binding.searchButton.performClick()
                }
                return true
            }
        })

        binding.backButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick (view: View?) {
                (activity as? BaseActivity)?.showSearchPage()
            }
        })

        binding.searchButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view : View?) {
                // A null or blank keyword does nothing, and " cat " is trimmed to "cat" before
                // being sent. Nothing happens unless the host is a SearchActivity.
                viewModel.searchKeyword.value?.trim()?.takeIf { it.isNotEmpty() }?.let { keyword ->
                    (activity as? SearchActivity)?.let {
                        viewModel.openSearchResult(keyword.toString(), it)
                    }
                }
            }
        })

        binding.clearButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view : View?) {
                (activity as? SearchActivity)?.let {
                    // Sends an empty query to openSearchResult rather than editing the field here.
                    viewModel.openSearchResult("", it)
                }
            }
        })

        // Tapping a suggested query sends its text as is, without the trim and empty check that
        // the search button applies.
        adapter.register(
            QueryHolder::class, KeyAdapter(object : ResultCallback<QueryHolder> {
                override fun accept(item: QueryHolder) {
                    (activity as? SearchActivity)?.let {
                        viewModel.openSearchResult(item.query, it)
                    }
                }
            })
        )
        binding.keysRecycler.let { recyclerView ->
            recyclerView.layoutManager = FlexboxLayoutManager(requireContext(), FlexDirection.ROW, FlexWrap.WRAP)
            val context = requireContext()
            val decoration = SpacingDecoration(context)
            decoration.spacingProvider = FixedSpacing(AdConfig.itemSpacing())
            recyclerView.addItemDecoration(decoration)
            // With clipping off, items can scroll through the padding instead of being cut at its
            // edge.
            recyclerView.clipToPadding = false
            recyclerView.adapter = adapter
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): MediaTemplateBinding {
        return MediaTemplateBinding.inflate(inflater, parent, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Gives the layout's data binding the view model, so bound views follow its state.
        binding.viewModel = viewModel

        // 首次使用时创建实例
        if (AdStateTracker.instance == null) {
            AdStateTracker.instance = AdStateTracker()
        }
        // The tracker's value becomes the starting keyword only if it is a non-empty CharSequence.
        // Otherwise the keyword stays unchanged.
        val tracker = AdStateTracker.instance!!
        (tracker.get(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 219)) as? CharSequence)?.takeIf { it.isNotEmpty() }?.let {
            viewModel.searchKeyword.setValue(it)
        }

        // Only a Success state replaces the list items. Loading and every other state leave the
        // current items in place.
        viewModel.hotwords.observe(viewLifecycleOwner, object : Observer<LoadState<List<QueryHolder?>>> {
            override fun onChanged(data: LoadState<List<QueryHolder?>>?) {
                when(data) {
                    is LoadState.Success -> {
                        data.data.let { adapter.submitItems(it) }
                    }
                    is LoadState.Loading -> {
                    }
                    else -> {
                    }
                }
            }
        })
        // Runs on the view model's scope, so the load is tied to the view model's lifetime rather
        // than to this view.
        viewModel.viewModelScope.launch { viewModel.loadSearchResults() }
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        // Posting defers focus and the keyboard request until the field has been processed by its
        // view's message queue.
        binding.editText.post(object : Runnable {
            override fun run() {
                // Moves the cursor to the end of any prefilled text; a 5-character keyword puts it
                // at 5. Empty text skips setSelection.
                binding.editText.text?.length?.takeIf { it > 0 }?.let { binding.editText.setSelection(it) }
                binding.editText.requestFocus()
                (binding.editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(binding.editText, 0)
            }
        })
    }

}
