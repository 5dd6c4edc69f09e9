/*
 * Defines a minimal activity and fragment on top of BaseBindingActivity and BaseFragment, each
 * with an empty PageModel and a real layout, and checks what the base classes wire up. The
 * activity test checks the inflated views, that the binding's lifecycle owner is the activity, and
 * that its root is the content view's first child. It also checks that setting finishEvent
 * finishes the page. The fragment test adds PrePage to a host and checks the same wiring against
 * the fragment's view lifecycle.
 */
package app.ui.base.binding

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.layout.ScenesPreBinding
import app.ui.binding.layout.TaskBinding
import net.qiandroiddk.rufctssonar.R
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The base binding page classes inflate their layout through the module's mapper and bind it to their lifecycle. */
@RunWith(RobolectricTestRunner::class)
class BindingPagesTest {

    /**
     * An empty model: the base classes only need some BaseViewModel to construct the page.
     */
    class PageModel : BaseViewModel()

    class TaskPage : BaseBindingActivity<TaskBinding, PageModel>() {
        override fun createViewModel() = PageModel()
        override fun getLayoutId() = R.layout.nf_fragment_scenes_task
        /**
         * The no-op overrides keep the test to the base class's own setup.
         */
        override fun initBundle(savedInstanceState: Bundle?) {}
        override fun initViews() {}
    }

    class PrePage : BaseFragment<ScenesPreBinding, PageModel>() {
        override fun getViewModel() = PageModel()
        override fun getLayoutId() = R.layout.nf_fragment_scenes_pre
        override fun initData() {}
        override fun initView() {}
    }

    @Test
    fun activityOpensWithItsBindingAndFinishesOnTheFinishEvent() {
        val page = Robolectric.buildActivity(TaskPage::class.java).setup().get()
        assertTrue(page.binding.titleView != null && page.binding.recyclerView != null)
        assertSame(page, page.binding.lifecycleOwner)
        // The binding's root must be what was placed under android.R.id.content.
        assertSame(page.binding.root, page.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))

        // The assertion right after shows the page finishes synchronously once true is set on
        // sharedViewModel's finishEvent.
        page.sharedViewModel.finishEvent.value = true
        assertTrue(page.isFinishing)
    }

    @Test
    fun fragmentOpensWithItsBinding() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = PrePage()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // Idles the looper so work the fragment posts during creation runs before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(page.mBinding.root, page.view)
        // The fragment's binding is tied to viewLifecycleOwner rather than to the fragment itself.
        assertSame(page.viewLifecycleOwner, page.mBinding.lifecycleOwner)
        assertTrue(page.mBinding.actionButton != null && page.mBinding.fingerContainer != null)
    }
}
