/*
 * Shows recycled records on two pages of a tabbed pager and enables or disables the reset and
 * delete buttons depending on the current page. The shared recycled list in GalleryManager is
 * observed through a ListUpdateObserver while the activity is alive, and it is set to an empty
 * list when the activity is destroyed. refreshItems splits allItems by hasContent() into
 * selectedItems and otherItems, then chooses the button state from type. Every assignment to type
 * runs refreshItems again. getItemsForType returns whichever of the two lists matches the current
 * type, and the companion exposes both methods as static entry points.
 */
package app.gallery.recycled

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.gallery.RecycledRegisterListener
import com.vellafen.gallery.datebase.GalleryDataBase
import common.strings.StringDecoder
import core.cleanup.common.ui.base.BaseActivity
import app.gallery.LayoutResources
import app.gallery.ListUpdateObserver
import app.gallery.PageChangeListener
import app.gallery.PreviewFragment
import app.gallery.PreviewPagerAdapter
import app.gallery.SelectionClickListener
import app.data.model.Record
import core.cleanup.gallery.databinding.ActivityRecycledBinding
import core.cleanup.gallery.manager.GalleryManager
import app.data.repository.ItemRepository
import app.data.repository.PreviewViewModel
import core.util.text.codec.internal.TextDecoder
import kotlin.properties.Delegates

/**
 * Registered with ARouter under this path, so the screen can be opened by route instead of by
 * class.
 */
@Route(path = "/gallery/recycled")
class RecycledActivity : BaseActivity<ActivityRecycledBinding, PreviewViewModel>() {

    /**
     * Source list for refreshItems; the two lists below are derived from it and rebuilt on each
     * refresh.
     */
    val allItems: MutableList<Record> = ArrayList()
    /**
     * Holds the records whose hasContent() is true. getItemsForType returns this same list object,
     * not a copy, so a later refresh changes what callers already hold.
     */
    val selectedItems: MutableList<Record> = ArrayList()
    /**
     * Holds the records whose hasContent() is false, so after a refresh it is the complement of
     * selectedItems within allItems.
     */
    val otherItems: MutableList<Record> = ArrayList()

    // Every change of the current page type re-evaluates the button state.
    var type: String by Delegates.observable(TextDecoder.decode(byteArrayOf(), 101)) { _, _, _ ->
        refreshItems(this)
    }

    override fun initBundle(bundle: Bundle?) {
    }

    override fun initViews() {
        viewBinding.toolbar.toolbar.apply {
            title = StringDecoder.decode(byteArrayOf(), 246)
            setNavigationOnClickListener { finish() }
        }

        // A transparent status bar combined with LAYOUT_STABLE and LAYOUT_FULLSCREEN lets the
        // content draw behind the status bar.
        window.apply {
            statusBarColor = Color.TRANSPARENT

            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            // Cutout mode is only available from API 28. Reassigning attributes is what makes the
            // window apply the changed params.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                window.attributes.apply {
                    layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }.also { attributes = it }
            }
        }


        // Fragments and titles are index-aligned: page 0 pairs the first title with the first
        // fragment, and page 1 pairs the second title with the second fragment.
        val fragments = ArrayList<Fragment>()
        val titles = ArrayList<String>().apply {
            add(TextDecoder.decode(byteArrayOf(), 69))
            add(TextDecoder.decode(byteArrayOf(), 223))
        }

        viewBinding.tabLayout.apply {
            titles.forEach {
                newTab().also { newTab ->
                    newTab.text = it
                    addTab(newTab)
                }
            }
        }

        val fragment = PreviewFragment
        fragments.add(
            fragment.newInstance(
                StringDecoder.decode(byteArrayOf(), 220)
            )
        )

        fragments.add(
            fragment.newInstance(
                StringDecoder.decode(byteArrayOf(), 43)
            )
        )

        viewBinding.viewPager.also {
            it.adapter = PreviewPagerAdapter(this, fragments, titles, supportFragmentManager, 1)
            it.addOnPageChangeListener(PageChangeListener(this))
        }

        viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager)

        // setOnClickListener marks a view clickable. Because of that, setButtonsEnabled has to run
        // after these lines for a disabled state to stick.
        viewBinding.tvReset.setOnClickListener(RecycledRegisterListener(this))
        viewBinding.tvDelete.setOnClickListener(SelectionClickListener(this))


        // The observer is tied to this activity's lifecycle, so it stops receiving updates once
        // the activity is destroyed.
        GalleryManager.getInstance().recycledItems.observe(this, ListUpdateObserver(this))
    }

    override val layoutId: Int
        get() = LayoutResources.cleanupx_activity_recycled

    /**
     * If allItems is empty, the buttons are disabled and both partitions are left as they were.
     * Otherwise both partitions are cleared first, so repeated calls never duplicate records, and
     * then refilled by hasContent().
     */
    fun refreshItems(activity: RecycledActivity) {
        when (activity.allItems.isNullOrEmpty()) {
            true -> setButtonsEnabled(false)
            false -> {
                activity.apply {
                    selectedItems.clear()
                    otherItems.clear()
                    allItems.forEach { item ->
                        if (item.hasContent()) {
                            selectedItems.add(item)
                        } else {
                            otherItems.add(item)
                        }
                    }
                    // The buttons are disabled only when the list for the current type is empty.
                    // Example: allItems holds three records and one has content. If type matches
                    // the first key, selectedItems has one record and the buttons stay enabled. If
                    // none of the three has content, the same type disables them. A type matching
                    // neither key always enables them.
                    if (type == TextDecoder.decode(byteArrayOf(), 15) && selectedItems.isEmpty()
                    ) {
                        setButtonsEnabled(false)
                    } else if (activity.type == TextDecoder.decode(byteArrayOf(), 78) && otherItems.isEmpty()
                    ) {
                        setButtonsEnabled(false)
                    } else {
                        setButtonsEnabled(true)
                    }
                }
            }
        }
    }

    /**
     * Builds the view model from the database DAO through a repository and a factory.
     * ViewModelProvider scoped to this activity returns the same instance for the activity's
     * lifetime, including across configuration changes.
     */
    override fun createViewModel(): PreviewViewModel {
        return GalleryDataBase.instance.let {
            ItemRepository(it.getGalleryDao())
        }.let { PreviewViewModel.Factory(rep = it) }.let {
            ViewModelProvider(this, it)
        }.get(PreviewViewModel::class.java)
    }

    /**
     * A type equal to the decoded key selects selectedItems; any other value yields otherItems.
     */
    fun getItemsForType(activity: RecycledActivity): List<Record> {
        return when (activity.type) {
            StringDecoder.decode(byteArrayOf(), 41) -> activity.selectedItems
            else -> activity.otherItems
        }
    }

    /**
     * When enabled, both buttons are clickable at full opacity; when disabled, they are not
     * clickable and are drawn at half opacity. Both branches end in Unit so the expression body
     * has a single type.
     */
    fun setButtonsEnabled(enabled: Boolean) = when (enabled) {
        true -> {
            viewBinding.tvReset.apply {
                isClickable = true
            }
            viewBinding.tvDelete.apply {
                isClickable = true
            }
            viewBinding.tvReset.apply {
                alpha = 1.0f
            }
            viewBinding.tvDelete.apply {
                alpha = 1.0f
            }
            Unit
        }
        false -> {
            viewBinding.tvReset.apply {
                isClickable = false
            }
            viewBinding.tvDelete.apply {
                isClickable = false
            }
            viewBinding.tvReset.apply {
                alpha = 0.5f
            }
            viewBinding.tvDelete.apply {
                alpha = 0.5f
            }
            Unit
        }
    }

    /**
     * Replacing the shared list with a new empty one means the next screen that observes
     * recycledItems does not start with this session's records.
     */
    override fun onDestroy() {
        super.onDestroy()
        GalleryManager.getInstance().recycledItems.value = ArrayList()
    }

    /**
     * Forwards reads and writes to type, so a write through this delegate also fires the
     * observable callback and triggers a refresh.
     */
    val typeDelegate = object : kotlin.properties.ReadWriteProperty<RecycledActivity, String> {
        override fun getValue(thisRef: RecycledActivity, property: kotlin.reflect.KProperty<*>): String = type
        override fun setValue(thisRef: RecycledActivity, property: kotlin.reflect.KProperty<*>, value: String) {
            type = value
        }
    }

    companion object {
        /**
         * Holds a reflective reference to the type property.
         */
        val propertyRefs: Array<kotlin.reflect.KProperty<*>> = arrayOf(RecycledActivity::type)

        /**
         * Static entry points that call the instance methods with the activity as both the
         * receiver and the argument.
         */
        fun refreshItems(activity: RecycledActivity) = activity.refreshItems(activity)

        fun getItemsForType(activity: RecycledActivity): List<Record> = activity.getItemsForType(activity)
    }
}
