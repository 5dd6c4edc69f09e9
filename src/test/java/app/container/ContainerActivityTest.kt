package app.container

import android.os.Bundle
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
    fun aRestoredContainerShowsItsPageOnce() {
        ObjectStore.instance = ObjectStore(mapOf("Contain:Fragment" to Fragment()))
        val first = Robolectric.buildActivity(ContainerActivity::class.java).setup()
        assertEquals(1, first.get().supportFragmentManager.fragments.size)
        val saved = Bundle()
        first.saveInstanceState(saved)

        // no stop: on this host onStop throws once init4 has run (README)
        val restored = Robolectric.buildActivity(ContainerActivity::class.java).setup(saved).get()
        assertEquals(1, restored.supportFragmentManager.fragments.size)
    }
}
