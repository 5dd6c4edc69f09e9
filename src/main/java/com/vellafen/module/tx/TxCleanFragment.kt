/*
 * Clean page for the mode read from its arguments. initView builds the header, the expandable
 * section and the list, handing this fragment to the click, selection and toggle actions. initData
 * starts the view model's scan for the mode and observes its queue with a CleanListObserver on
 * this fragment. showResult then merges groups into the section by type.
 */
package com.vellafen.module.tx

import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.clean.tx.data.CleanListItem
import app.clean.tx.model.TxCleanViewModel
import app.clean.ui.CleanListObserver
import app.clean.ui.CleanSceneAction
import app.clean.ui.ItemClickAction
import app.clean.ui.ItemSelectionAction
import app.clean.ui.ToggleViewsAction
import app.cleanup.ui.section.CleanupHeaderView
import app.cleanup.ui.section.ExpandableSectionView
import app.media.track.ActionDecorator
import app.media.track.Command
import app.media.track.MediaTrack
import app.model2.Token
import app.ui.base.binding.BaseFragment
import base.kit.adapter.BindingTypeAdapter
import common.clean.module.databinding.CleanupFragmentTencentCleanBinding
import net.qiandroiddk.rufctssonar.R

/** The WeChat (mode 2) or QQ (mode 4) clean page: the scan's header, the junk found and the clean scene. */
class TxCleanFragment : BaseFragment<CleanupFragmentTencentCleanBinding, TxCleanViewModel>() {

    companion object {
        /**
         * Mode used when the arguments give none.
         */
        const val INITIAL_MODE = 2
        const val KEY_MODE = "mode"

        fun getCleanPresenter(fragment: TxCleanFragment): TxCleanFragment = fragment
    }

    var mode = INITIAL_MODE
    val pendingItems = ArrayList<MediaTrack>()
    val scanItems = ArrayList<CleanListItem>()
    var categoryTitles: CategoryTitles? = null
    val mAdapter = BindingTypeAdapter()
    /**
     * Both lateinit fields are set in initView; reading them earlier throws.
     */
    lateinit var cardController: CleanupHeaderView
    lateinit var sectionView: ExpandableSectionView

    val layoutBinding: CleanupFragmentTencentCleanBinding get() = mBinding

    override fun getLayoutId() = R.layout.cleanup_fragment_tencent_clean

    override fun getViewModel(): TxCleanViewModel = ViewModelProvider(this)[TxCleanViewModel::class.java]

    override fun initView() {
        // No arguments and no KEY_MODE entry both fall back to INITIAL_MODE.
        mode = arguments?.getInt(KEY_MODE, INITIAL_MODE) ?: INITIAL_MODE
        categoryTitles = CategoryTitles(
            getString(R.string.cleanup_tx_file_title),
            getString(R.string.cleanup_tx_media_title),
            getString(R.string.cleanup_tx_other_title)
        )
        cardController = CleanupHeaderView(requireContext(), mode, ToggleViewsAction(this))
        mBinding.headerLayout.addView(cardController.view)
        sectionView = ExpandableSectionView(
            requireContext(), CleanSceneAction(this), ItemSelectionAction(this), ItemClickAction(this)
        )
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, and height of the content.
        sectionView.view.layoutParams = ViewGroup.LayoutParams(-1, -2)
        mBinding.sectionLayout.addView(sectionView.view)
        mAdapter.register(CleanListItem::class.java, TxCleanListAdapter())
        mBinding.listLayout.layoutManager = LinearLayoutManager(requireContext())
        mBinding.listLayout.adapter = mAdapter
    }

    override fun initData() {
        // Observed with the view's lifecycle owner, so updates stop when the view is destroyed,
        // not when the fragment is.
        mModel.scan(mode).queue.observe(viewLifecycleOwner, CleanListObserver<Command>(this))
    }

    /** A junk group other than the files becomes (or updates) the section's entry of its type. */
    fun showResult(type: Int, group: ActionDecorator) {
        // Every item must be a Token. Example: entries of types 3 and 5 plus a group of type 3
        // leave type 5, then the new type 3 last.
        val entries = sectionView.childAdapter.items.filter { (it as Token).type != type }
        sectionView.childAdapter.items = entries + Token(type, title = group.title, decorator = group)
        // The whole list is refreshed, since the order can change.
        sectionView.childAdapter.notifyDataSetChanged()
    }
}
