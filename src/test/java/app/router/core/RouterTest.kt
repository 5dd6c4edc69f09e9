package app.router.core

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A path goes to the target of the first registered prefix it starts with. */
@RunWith(RobolectricTestRunner::class)
class RouterTest {

    @Test
    fun theFirstRegisteredPrefixDecides() {
        val router = Router()
        router.register("/news/", "news")
        router.register("/news/video/", "video")
        var target: String? = null
        router.resolve("/news/video/7") { target = it }
        assertEquals("news", target)
    }
}
