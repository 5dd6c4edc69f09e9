package app.db.sqlite

import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** A bundled database that the device does not have yet is copied from the app's assets to the database path. */
@RunWith(RobolectricTestRunner::class)
class DatabaseHelperTest {

    @Test
    fun copiesTheBundledDatabaseFromTheAssets() {
        val app = RuntimeEnvironment.getApplication()
        // any file the apk bundles in assets/ stands for the database here
        val name = app.assets.list("")!!.first { it.startsWith("#") }

        DatabaseHelper(app, name, 1)

        val bundled = app.assets.open(name).use { it.readBytes() }
        assertArrayEquals(bundled, File(app.getDatabasePath(name).absolutePath).readBytes())
    }
}
