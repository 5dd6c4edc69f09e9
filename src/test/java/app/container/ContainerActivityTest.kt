package app.container

import androidx.fragment.app.Fragment
import core.base.app.ui.page.store.ObjectStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The container page shows the page handed to it through the object store. */
@RunWith(RobolectricTestRunner::class)
class ContainerActivityTest {

    @Test
    fun aRecreatedContainerShowsItsPageOnce() {
        ObjectStore.instance = ObjectStore(mapOf("Contain:Fragment" to Fragment()))
        val controller = Robolectric.buildActivity(ContainerActivity::class.java).setup()
        assertEquals(1, controller.get().supportFragmentManager.fragments.size)

        controller.recreate()
        assertEquals(1, controller.get().supportFragmentManager.fragments.size)
    }
}
