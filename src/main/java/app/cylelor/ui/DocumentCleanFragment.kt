/*
 * Shows a three-page tabbed screen of cleanup items and deletes media tracks on request. initView
 * builds three tab fragments through TabFactory, puts them in a ViewPager via TabFragmentAdapter,
 * links the TabLayout to the pager, then gives each generated tab a CleanupTabView from
 * TabDialogHelper as its custom view. SelectionManager's selection state is observed for the
 * button state, and the share and delete buttons get listeners that hold this fragment. Deletion
 * goes through removeTrack, which uses the document provider when the track has an artwork Uri and
 * FileCacheUtils otherwise.
 */
package app.cylelor.ui

import android.provider.DocumentsContract
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.ui.base.binding.UntypedModelFragment as BaseFragment
import app.ui.base.binding.BaseViewModel
import app.media.track.MediaTrack
import app.storage.util.FileCacheUtils
import app.ui.helper.TabDialogHelper
import app.model2.Tag
import app.selection.SelectionManager
import app.cleanup.sort.CleanupTabView
import app.cleanup.sort.TabFragmentAdapter
import app.cylelor.ui.DocumentSortFragment.TabFactory
import app.viewmodel.ItemsViewModel
import app.cleanup.lib.R
import common.clean.module.databinding.CleanupFragmentDocumentCleanBinding
import app.base.di.AppComponentHolder
import app.util.text.codec.impl.TextDecoder
import com.google.android.material.tabs.TabLayout
import shared.strings.StringDecoder

class DocumentCleanFragment : BaseFragment() {

    /**
     * Filled in initView in page order; entry i becomes the custom view of tab i, so it needs at
     * least as many entries as the adapter has pages.
     */
    private var tabItems: MutableList<CleanupTabView> = mutableListOf()

    override val layoutId = R.layout.cleanup_fragment_document_clean
    /**
     * Scoped to the activity, so every access returns the same ItemsViewModel instance that other
     * fragments of that activity get.
     */
    override val viewModel: BaseViewModel
        get() = ViewModelProvider(requireActivity(), ItemsViewModel.ItemsViewModelFactory()).get(ItemsViewModel::class.java)

    override fun initData() {
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed and
        // added again on the next initData.
        SelectionManager.getInstance().selectionState.observe(viewLifecycleOwner, ButtonStateObserver(this))
    }

    override fun initView() {
        val tabFragments = mutableListOf<Fragment>()
        val tabFactory = TabFactory

        tabFragments.add(tabFactory.createFragment(itemFactory.getBitFlagsLow(), true))
        tabFragments.add(tabFactory.createFragment(itemFactory.getBitFlagsHigh(), false))
        // Unlike the first two tabs, this one gets an explicit list of seven values instead of one
        // from itemFactory.
        tabFragments.add(tabFactory.createFragment(arrayListOf(0, 16, 32, 128, 256, 64, 512), false))

        val viewPager = (mBinding as CleanupFragmentDocumentCleanBinding).viewPager
        viewPager.adapter = TabFragmentAdapter(tabFragments, childFragmentManager)

        (mBinding as CleanupFragmentDocumentCleanBinding).viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Do nothing
            }

            override fun onPageSelected(position: Int) {
                // Do nothing
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Do nothing
            }
        })

        (mBinding as CleanupFragmentDocumentCleanBinding).tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        (mBinding as CleanupFragmentDocumentCleanBinding).tabLayout.setupWithViewPager((mBinding as CleanupFragmentDocumentCleanBinding).viewPager)

        // Set up tabs for Cleaner
        val pagerAdapter = viewPager.adapter
        // Three with the adapter set above; if the adapter were null this falls back to 0 and the
        // loop below does nothing.
        val tabCount = pagerAdapter?.count ?: 0

        // Each setupTabs call pairs a decoded title with its tag items; the action objects receive
        // this fragment so they can act on it later.
        tabItems.add(itemFactory.setupTabs(StringDecoder.decode(byteArrayOf(), 129), itemFactory.createAltTabItems(ResetStateAction(this), { })))
        tabItems.add(itemFactory.setupTabs(StringDecoder.decode(byteArrayOf(), 121), itemFactory.createDefaultTabItems(ScanStopLambda(this), ModeSwitchLambda(this))))
        tabItems.add(
            itemFactory.setupTabs(
                StringDecoder.decode(byteArrayOf(), 74), arrayListOf(
                    Tag(TextDecoder.decode(byteArrayOf(), 46), false, ModePromptLambda(this)),
                    Tag(StringDecoder.decode(byteArrayOf(), 225), false, ModeAlertLambda(this)),
                    Tag(StringDecoder.decode(byteArrayOf(), 148), false, StatusMessageAction(this)),
                    Tag(StringDecoder.decode(byteArrayOf(), 19), false, FragmentSetupLambda(this)),
                    Tag(StringDecoder.decode(byteArrayOf(), 237), false, ModeDialogLambda(this)),
                    Tag(TextDecoder.decode(byteArrayOf(), 42), false, ScanRetryLambda(this))
                )
            )
        )


        // Assign tabItems to CleanupTabs
        for (i in 0 until tabCount) {
            // getTabAt only finds tabs after setupWithViewPager has created them from the adapter,
            // so that call must come before this loop.
            val tab = (mBinding as CleanupFragmentDocumentCleanBinding).tabLayout.getTabAt(i)
            tab?.customView = tabItems[i]
        }

        (mBinding as CleanupFragmentDocumentCleanBinding).viewPager.offscreenPageLimit = 3
        (mBinding as CleanupFragmentDocumentCleanBinding).viewPager.currentItem = INITIAL_POSITION

        (mBinding as CleanupFragmentDocumentCleanBinding).shareButton.setOnClickListener(ShareClickListener(this))

        (mBinding as CleanupFragmentDocumentCleanBinding).deleteButton.setOnClickListener(DeleteClickListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Deletes the file or document tied to the [MediaTrack].
     *
     * If a `Uri` is provided (`artwork`), [android.provider.DocumentsContract.deleteDocument] is used
     * for SAF deletion. Otherwise, falls back to [FileCacheUtils.delete].
     */
    private fun delete(track: MediaTrack): Boolean {
        // A non-null Uri selects deletion through the document provider.
        val uri = track.artwork
        if (uri != null) {
            try {
                val appContext = AppComponentHolder.baseAppComponent.context
                DocumentsContract.deleteDocument(appContext.contentResolver, uri)
            } catch (e: Exception) {
                return false
            }
            // Reached only when deleteDocument returned without throwing.
            return true
        } else {
            // Passes the track's mimeType to FileCacheUtils.delete and returns its result.
            return FileCacheUtils.delete(track.mimeType)
        }
    }

    /**
     * Casts on every access, so it throws ClassCastException if mBinding is not this layout's
     * binding.
     */
    val binding: CleanupFragmentDocumentCleanBinding get() = mBinding as CleanupFragmentDocumentCleanBinding

    fun castModel(): ItemsViewModel = castModel(this)

    companion object {
        // Page 0, so the first tab is selected when the view is built.
        const val INITIAL_POSITION = 0

        fun castModel(fragment: DocumentCleanFragment): ItemsViewModel = fragment.mModel as ItemsViewModel

        // Gives outside callers, such as the click listeners holding this fragment, access to the
        // private delete.
        fun removeTrack(fragment: DocumentCleanFragment, track: MediaTrack): Boolean = fragment.delete(track)
    }

    // Builds the tab views and the item lists shown in them
    private var itemFactory: TabDialogHelper = TabDialogHelper()
}
