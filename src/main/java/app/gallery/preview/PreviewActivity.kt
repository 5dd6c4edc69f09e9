/*
 * Shows a full-screen pager of Record items for one key, loaded through PreviewViewModel, whose
 * repository reads the gallery database's record DAO. previewKey is lateinit, so initBundle must
 * assign it before initViews passes it to loadPreview. Otherwise reading it throws
 * UninitializedPropertyAccessException. The binder, pager callback, buttons and LiveData observer
 * are each handed the activity itself, which exposes mediaList, currentIndex and pagerAdapter as
 * public mutable state. The confirm dialog shows the record at currentIndex and forwards its
 * delete and refresh events to lambdas that the caller supplies.
 */
package app.gallery.preview

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.cleanup.albumguide.RecycledConfirmDialog
import app.core.internal.common.EventLogger
import app.data.model.Record
import app.data.repository.ItemRepository
import app.data.repository.PreviewViewModel
import app.gallery.ConfirmActionClickListener
import app.gallery.FinishClickListener2
import app.gallery.ItemClickListener2
import app.gallery.PageChangeListener2
import app.gallery.PagerSelectionObserver
import app.gallery.PreviewClickListener
import app.gallery.R
import app.gallery.binder.PreviewItemBinder
import app.gallery.databinding.ActivityPreviewBinding
import app.ui.base.binding.BaseBindingActivity
import app.util.text.StringDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.gallery.datebase.GalleryDataBase
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import oooo0000.o0O0o0O.oO0ooO0o

/**
 * ARouter registers this activity under the path string, so callers can open it by path instead of
 * by class.
 */
@Route(path = "/gallery/preview")
class PreviewActivity : BaseBindingActivity<ActivityPreviewBinding, PreviewViewModel>() {

    var previewItem: Record? = null
    /**
     * When the bundle or its string entry is missing, the safe call yields null and toString turns
     * it into the text "null", so this is never Kotlin null.
     */
    lateinit var previewKey: String
    /**
     * This is an index into mediaList, and showConfirmDialog reads mediaList at this index, so it
     * must stay within the list's bounds.
     */
    var currentIndex = 0

    val pagerAdapter = MultiTypeAdapter()
    var mediaList: MutableList<Record> = mutableListOf()

    companion object {
        // These static forwarders let callers that hold only the activity reach the instance
        // method and the binding from the base class.
        fun showBottomSheet(activity: PreviewActivity, confirmText: String, onRefreshItems: () -> Unit, onDeleteItems: () -> Unit) =
            activity.showBottomSheet(confirmText, onRefreshItems, onDeleteItems)

        fun getBinding(activity: PreviewActivity): ActivityPreviewBinding = activity.binding

        init {
            // Decoded values are discarded.
            StringDecoder.decode(byteArrayOf(), 53)
            StringDecoder.decode(byteArrayOf(), 245)
            oO0ooO0o.oOo0o0O0(byteArrayOf(), 96)
        }
    }

    override fun getLayoutId(): Int = R.layout.cleanupx_activity_preview

    override fun createViewModel(): PreviewViewModel {
        // The factory is needed because PreviewViewModel takes a repository argument.
        // ViewModelProvider reuses the instance already in viewModelStore, so the factory only
        // runs when no instance exists yet.
        val repository = ItemRepository(GalleryDataBase.instance.recordDao())
        val factory = PreviewViewModel.Factory(repository)
        return ViewModelProvider(viewModelStore, factory).get(PreviewViewModel::class.java)
    }

    override fun initBundle(bundle: Bundle?) {
        EventLogger.log(StringDecoder.decode(byteArrayOf(), 203))
        // getBundleExtra returns null when the extra is absent, and the safe call then leaves
        // previewItem null.
        previewItem = intent.getBundleExtra(StringDecoder.decode(byteArrayOf(), 187))
            ?.getParcelable(oO0ooO0o.oOo0o0O0(byteArrayOf(), 77))
        previewKey = intent.getBundleExtra(StringDecoder.decode(byteArrayOf(), 28))
            ?.getString(oO0ooO0o.oOo0o0O0(byteArrayOf(), 45)).toString()
    }

    override fun initViews() {
        window.apply {
            statusBarColor = android.graphics.Color.TRANSPARENT
            // The layout is drawn behind the status bar. LAYOUT_STABLE keeps the insets the same
            // when the system bars change visibility.
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            // The cutout mode exists from API 28 onward. Reassigning attributes makes the window
            // apply the changed parameters.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val lp = attributes
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                attributes = lp
            }
        }

        // This single binder handles every Record in the pager, and item clicks go to
        // ItemClickListener2 with the activity.
        val itemBinder = PreviewItemBinder()
        itemBinder.onItemClick = ItemClickListener2(this)
        pagerAdapter.register(Record::class.java, itemBinder)

        binding.viewPager.apply {
            // Up to five pages on each side stay bound, which avoids rebinding during swipes at
            // the cost of memory.
            offscreenPageLimit = 5
            registerOnPageChangeCallback(PageChangeListener2(this@PreviewActivity))
            adapter = pagerAdapter
        }

        binding.closeButton.setOnClickListener(PreviewClickListener(this))
        binding.rightButton.setOnClickListener(ConfirmActionClickListener(this))
        binding.deleteButton.setOnClickListener(FinishClickListener2(this))

        // The observation is tied to this activity's lifecycle, so updates stop when the activity
        // is destroyed.
        sharedViewModel.loadPreview(previewKey).observe(this, PagerSelectionObserver(this))
    }

    private fun showConfirmDialog(
        confirmText: String,
        onRefreshItems: () -> Unit,
        onDeleteItems: () -> Unit
    ) {
        // The dialog takes a list, so the current record is wrapped alone. An empty mediaList or
        // an out-of-range currentIndex throws IndexOutOfBoundsException.
        val showList = mutableListOf<Record>()
        showList.add(mediaList[currentIndex])
        RecycledConfirmDialog.newInstance().apply {
            setData(showList, confirmText)
            setListener(object : RecycledConfirmDialog.RecycledConfirmListener {
                override fun onDeleteConfirmed() = onDeleteItems()
                override fun onRefresh() = onRefreshItems()
            })
        }.show(supportFragmentManager, oO0ooO0o.oOo0o0O0(byteArrayOf(), 84))
    }

    fun showBottomSheet(confirmText: String, onRefreshItems: () -> Unit, onDeleteItems: () -> Unit) =
        showConfirmDialog(confirmText, onRefreshItems, onDeleteItems)

    fun launchInScope() {
        // lifecycleScope cancels this coroutine when the activity is destroyed.
        lifecycleScope.launch { app.gallery.PreviewInfoUpdater(this@PreviewActivity).updateInfo() }
    }

    @DelicateCoroutinesApi
    private fun reloadItems() {
        // GlobalScope is not cancelled with the activity, unlike launchInScope. The opt-in
        // annotation carries that requirement on to callers.
        GlobalScope.launch(Dispatchers.Main) {
            sharedViewModel.loadItems(previewKey)
        }
    }
}
