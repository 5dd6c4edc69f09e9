package com.tz.gg.appproxy.config.bean

import android.os.Bundle
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A flow path travels in a page's extras (withSerializable) and still answers its key and steps there. */
@RunWith(RobolectricTestRunner::class)
class FlowPathTest {

    @Test
    fun aFlowPathReadBackFromAParcelledBundleAnswersItsKeyAndSteps() {
        val sent = FlowPath("home", "full", listOf("unlock", "video"))
        val parcel = Parcel.obtain()
        Bundle().apply { putSerializable("path", sent) }.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val got = parcel.readBundle(javaClass.classLoader)!!.getSerializable("path") as FlowPath
        assertEquals(sent.getFlowKey(), got.getFlowKey())
        assertEquals("video", got.getStepPath(2))
    }
}
