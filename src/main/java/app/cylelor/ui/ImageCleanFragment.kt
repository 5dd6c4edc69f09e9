/*
 * Hosts a media cleanup screen: initView places a CyleLorFragment into the container and wires
 * both buttons, while initData creates the TabDialogHelper and starts observing the shared
 * selection state. Click listeners and observers receive this fragment and reach its binding and
 * view model through the companion accessors. Those accessors cast, so they assume the layout's
 * binding class and ItemsViewModel.
 */
package app.cylelor.ui

import androidx.fragment.app.transaction
import androidx.lifecycle.ViewModelProvider
import app.cleanup.resources.R
import common.clean.module.databinding.CleanupFragmentImgCleanBinding
import app.selection.SelectionManager
import app.ui.base.binding.UntypedModelFragment as BaseFragment
import app.ui.base.binding.BaseViewModel
import app.ui.helper.TabDialogHelper
import app.viewmodel.ItemsViewModel
import com.vellafen.module.cyleLor.ImageCleanRegisterListener
import gallery.remove.flow.RemoveTaskQueue

/**
 * 图片清理 Fragment，继承自 BaseFragment。
 *
 * 在容器中加载 CyleLorFragment，注册选中状态监听，并为两个按钮设置点击事件。
 */
class ImageCleanFragment : BaseFragment() {
    /**
     * 在 initData() 中创建。
     */
    private var cleanPresenter: TabDialogHelper? = null

    private var mBindingCache: RemoveTaskQueue? = null

    var pendingTask: Runnable? = null

    /**
     * Null until initData has run.
     */
    val tabHelper: TabDialogHelper? get() = cleanPresenter

    /**
     * Backed by mBindingCache, which starts null and is only assigned through this setter.
     */
    var removeQueue: RemoveTaskQueue?
        get() = mBindingCache
        set(value) { mBindingCache = value }

    override val layoutId: Int
        get() = R.layout.cleanup_fragment_img_clean

    override val viewModel: BaseViewModel
        get() {
            // Scoped to the activity, so fragments of the same activity share one ItemsViewModel.
            // The factory is built on every read but is only used when no instance exists yet.
            val viewModelFactory: ViewModelProvider.Factory = ItemsViewModel.ItemsViewModelFactory()
            return ViewModelProvider(
                requireActivity(),
                viewModelFactory
            )[ItemsViewModel::class.java]
        }

    override fun initData() {
        cleanPresenter = TabDialogHelper()
        val selectionState = SelectionManager.instance.selectionState
        // The observer is tied to this fragment's lifecycle, so it stops receiving updates once
        // the fragment is destroyed.
        selectionState.observe(this, EmptyStateObserver(this))
    }

    override fun initView() {
        val typeList = ArrayList<Int>()
        typeList.add(1)
        val _id = R.id.fra_container
        val newInstance = CyleLorFragment.newInstance(
            typeList,
            true,
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 242)
        )
        // The activity's fragment manager does the replace, so the list fragment is not a child of
        // this one, and it swaps out whatever already sits in fra_container.
        requireActivity().supportFragmentManager.transaction {
            replace(_id, newInstance)
        }
        (mBinding as CleanupFragmentImgCleanBinding).secondaryButton.setOnClickListener(SelectionClickListener(this))
        (mBinding as CleanupFragmentImgCleanBinding).primaryButton.setOnClickListener(ImageCleanRegisterListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun bindingOf(fragment: ImageCleanFragment) = fragment.mBinding as CleanupFragmentImgCleanBinding

        fun modelOf(fragment: ImageCleanFragment) = fragment.mModel as ItemsViewModel
    }
}
