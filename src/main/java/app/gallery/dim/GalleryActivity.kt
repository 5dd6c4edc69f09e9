/*
 * Shows photos in a snapping preview list and a horizontal thumbnail strip, both fed from photos.
 * A swipe on the preview goes to removePhoto, which starts MediaRemover and RemovePhotoCoroutine.
 * reloadData queries the media on the IO dispatcher, keeps the full result in allItems and the
 * part not in mediaItems in photos, then updatePages and refreshState redraw both lists and the
 * count. The adapters receive copies of photos, so after photos changes a caller must call
 * updatePages for the lists to follow.
 */
package app.gallery.dim

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.cleanup.gallery.GalleryAdapter
import app.cleanup.gallery.GalleryPreviewAdapter
import app.gallery.DragDeleteAction
import app.gallery.DragScrollListener
import app.gallery.FinishClickListener
import app.gallery.ImageTextTemplateBinding
import app.gallery.MediaQuery
import app.gallery.PositionChangeListener
import app.gallery.R
import app.gallery.RemovePhotoCoroutine
import app.gallery.SnapListener
import app.gallery.databinding.DetailHolder
import app.gallery.fragment.SwipeCallback
import app.gallery.job.MediaRemover
import app.media.model.DownloadEntry
import app.task.Task
import app.ui.base.binding.BaseBindingActivity
import app.ui.base.binding.BaseViewModel
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.gallery.view.GalleryLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/** Swipe-to-delete photo browser: a photo swiped away goes to the recycle bin and the freed size is shown. */
class GalleryActivity : BaseBindingActivity<DetailHolder, BaseViewModel>() {

    /**
     * Drag phase of the preview list; refreshState sets it back to NONE after every reload.
     */
    enum class GalleryDrag { NONE, PREVIEW, DELETE }

    /** Photos still shown, all photos read, and those moved to the recycle bin. */
    val photos: MutableList<DownloadEntry> = ArrayList()
    val allItems: MutableList<DownloadEntry> = ArrayList()
    /**
     * reloadData filters photos against this list with contains, which compares by DownloadEntry
     * equality; entries kept here stay hidden across reloads.
     */
    val mediaItems: MutableList<DownloadEntry> = ArrayList()

    var dragState = GalleryDrag.NONE
    /**
     * setCurrentIndex updates this together with scrolling the preview list.
     */
    var currentIndex = 0
    /**
     * onActivityResult runs and then clears this on request 100 with RESULT_OK, so each assignment
     * fires at most once.
     */
    var reloadListener: (() -> Unit)? = null
    var shareSheet: androidx.fragment.app.DialogFragment? = null
    var albumGuideAdapter: app.gallery.albumguide.AlbumGuideAdapter? = null

    val previewAdapter = MultiTypeAdapter()
    val thumbnailAdapter = MultiTypeAdapter()

    override fun getLayoutId(): Int = R.layout.cleanupx_activity_gallery

    override fun createViewModel(): BaseViewModel =
        ViewModelProvider(this).get(GalleryViewModel::class.java)

    /**
     * Java callers see this accessor as detailBinding().
     */
    @JvmName("detailBinding")
    fun getBinding(): DetailHolder = binding

    override fun initBundle(savedInstanceState: Bundle?) {
    }

    override fun initViews() {
        val pagerManager = GalleryLayoutManager(this)
        pagerManager.onSnapListener = SnapListener
        // attach installs the snapping manager on previewList itself, so previewList gets no
        // separate layoutManager assignment here.
        pagerManager.attach(binding.previewList)
        // MultiTypeAdapter needs a binder registered for each item class it shows, so registration
        // comes before any items arrive.
        previewAdapter.register(DownloadEntry::class.java, GalleryPreviewAdapter())
        binding.previewList.adapter = previewAdapter
        // The drag listener gets fresh mutable holders it can update across scroll callbacks: an
        // int at 0, a float at 10 and a float at 0.
        binding.previewList.addOnScrollListener(
            DragScrollListener(this, Ref.IntRef(), Ref.FloatRef().apply { element = 10f }, Ref.FloatRef())
        )
        // A swipe reported by SwipeCallback removes the photo at the swiped position through
        // removePhoto.
        ItemTouchHelper(SwipeCallback({ position -> removePhoto(position) }, DragDeleteAction(this)))
            .attachToRecyclerView(binding.previewList)

        binding.thumbnailList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        thumbnailAdapter.register(DownloadEntry::class.java, GalleryAdapter().apply {
            clickListener = PositionChangeListener(this@GalleryActivity)
        })
        binding.thumbnailList.adapter = thumbnailAdapter
        binding.backButton.setOnClickListener(FinishClickListener(this))
        binding.shareButton.setOnClickListener(app.gallery.DialogOpenClickListener(this))

        // Loading starts only after all views and adapters are set up, and lifecycleScope cancels
        // it if the activity is destroyed.
        lifecycleScope.launch { reloadData() }
    }

    /** Reads the photos again and shows those not yet moved to the recycle bin. */
    suspend fun reloadData() {
        // The query runs off the main thread. The rest of reloadData resumes on the caller's
        // dispatcher, which is the main thread for the launch in initViews.
        val items = withContext(Dispatchers.IO) {
            MediaQuery.getInstance().queryItems(this@GalleryActivity, Int.MIN_VALUE.toString(), 0, 0)
        }
        allItems.clear()
        allItems.addAll(items)
        photos.clear()
        // Example: 5 photos read, with 2 of them in mediaItems, leaves 3 in photos while allItems
        // keeps all 5.
        photos.addAll(items.filterNot { mediaItems.contains(it) })
        updatePages(this)
        refreshState()
    }

    /** The swiped photo goes to the recycle bin; the lists and the freed size follow. */
    fun removePhoto(position: Int) {
        // A position outside photos, such as -1 or photos.size, makes the removal a no-op.
        val photo = photos.getOrNull(position) ?: return
        // removePhoto does not change photos or the adapters itself. It hands the photo to
        // MediaRemover and then, in lifecycleScope, to RemovePhotoCoroutine.
        MediaRemover(Task.ValueHolder(photo), this, ImageTextTemplateBinding(this, photo)).run()
        lifecycleScope.launch { RemovePhotoCoroutine(this@GalleryActivity, photo).remove() }
    }

    fun refreshState() {
        // valueText gets photos.size as text: with 3 photos left it reads 3.
        binding.valueText.text = photos.size.toString()
        dragState = GalleryDrag.NONE
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes or results leave reloadListener set for a later call.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            reloadListener?.invoke()
            reloadListener = null
        }
    }

    class GalleryViewModel : BaseViewModel()

    companion object {
        /**
         * Copies keep the adapters' items apart from photos, so later edits to photos show only
         * after the next updatePages redraws everything.
         */
        fun updatePages(activity: GalleryActivity) {
            activity.previewAdapter.items = ArrayList<Any>(activity.photos)
            activity.thumbnailAdapter.items = ArrayList<Any>(activity.photos)
            activity.previewAdapter.notifyDataSetChanged()
            activity.thumbnailAdapter.notifyDataSetChanged()
        }

        /**
         * Returns the activity's thumbnailAdapter itself.
         */
        fun copyWallpaperFrom(activity: GalleryActivity): MultiTypeAdapter = activity.thumbnailAdapter

        /**
         * Returns the activity's previewAdapter itself.
         */
        fun refreshHighlight(activity: GalleryActivity): MultiTypeAdapter = activity.previewAdapter

        fun getBinding(activity: GalleryActivity): DetailHolder = activity.binding

        fun bindingOf(activity: GalleryActivity): DetailHolder = activity.binding

        fun getPager(activity: GalleryActivity): GalleryActivity = activity

        /**
         * Jumps the preview list to the position without animation; the thumbnail list is not
         * moved here.
         */
        fun setCurrentIndex(activity: GalleryActivity, position: Int) {
            activity.currentIndex = position
            activity.binding.previewList.scrollToPosition(position)
        }

        /** After the user allowed the removal: the photo is moved again. */
        fun refresh(activity: GalleryActivity, item: DownloadEntry) {
            // This is the same removal job as removePhoto, but without RemovePhotoCoroutine and
            // without a position check.
            MediaRemover(Task.ValueHolder(item), activity, ImageTextTemplateBinding(activity, item)).run()
        }
    }
}
