/*
 * Sends a ViewState through the same path it takes when saved or passed in extras. It goes into a
 * Bundle, the Bundle is written into a Parcel, and it is read back. The two copies are compared by
 * their toString output, so a field dropped from the parcelled form shows up as a mismatch.
 */
package app.view.state

import android.os.Bundle
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A news item's state read back from a parcelled bundle keeps what it shows and opens. */
@RunWith(RobolectricTestRunner::class)
class ViewStateTest {

    @Test
    fun aStateReadBackFromAParcelledBundleKeepsItsFields() {
        val sent = ViewState().apply {
            type = 2
            url = "https://example.org/a"
            name = "headline"
            tags = listOf("a.jpg", "b.jpg")
        }
        val parcel = Parcel.obtain()
        // Writing the whole Bundle, not the ViewState alone, also makes the read go through the
        // Bundle's own unparcelling with the test's class loader.
        Bundle().apply { putParcelable("item", sent) }.writeToParcel(parcel, 0)
        // After writing, the parcel's position sits at its end, so reading without rewinding to 0
        // would find no data.
        parcel.setDataPosition(0)
        val got = parcel.readBundle(javaClass.classLoader)!!.getParcelable<ViewState>("item")!!
        assertEquals(sent.toString(), got.toString())
    }
}
