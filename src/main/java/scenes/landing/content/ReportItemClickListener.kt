/*
 * Handles a tap on a scene guide in the landing list. It reports an open event keyed by the ad
 * config's id, then logs a second event that describes the scene item, and finally starts the
 * tapped guide. The landing fragment is reached through the parent observer's this$0 field, and
 * its ScenesViewModel supplies both the ad config and the scene item.
 */
package scenes.landing.content

import android.view.View
import app.report.EventReporter
import app.core.scenes.info.ContentInfo
import app.envelope.ads.ScenesViewModel
import scene.base.SceneGuide
import app.ui.base.OnItemClickListener

class ReportItemClickListener(@JvmField val parent: LandingListObserver) :
    OnItemClickListener<Any> {
    override fun onItemClick(view: View, position: Int, any: Any) {
        val item = any as SceneGuide
        val landingFragment = parent.`this$0`
        val adUnitId = AdLoaderApi.pageId
        val vm =
            landingFragment.mModel as ScenesViewModel?
        val adConfig = vm!!.adConfig
        val sid = adConfig.adId
        // A map for the open event is built from sid, sid is also put under a further key, and the
        // reporter and map are then passed to a reporting call.
        val reportKeyOpen = o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oOOoOOoO(byteArrayOf(), 144, sid)
        reportKeyOpen.put(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 163), sid)
        val reporter: EventReporter = EventReporter.instance
        o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oo0O0ooO(byteArrayOf(), 22, reporter, reportKeyOpen)
        val sceneItem = (parent.`this$0`.mModel as ScenesViewModel).sceneItem
        val ci: ContentInfo = sceneItem.toContentInfo()
        val reportKey: MutableMap<String, String> = HashMap()
        // Titles of all scene ids, each followed by '+'
        val reportTitle: StringBuilder = StringBuilder()
        // For two ids titled A and B this yields "A+B+", with a trailing '+'.
        for (d in sceneItem.ids) {
            val t = sceneItem.getTitle(d.toInt())
            reportTitle.append(t).append("+")
        }
        val activeToggleShort = sceneItem.activeToggle
        // A value of 201 adds the joined titles and 202 adds a fixed value; any other value adds
        // neither entry.
        when (activeToggleShort) {
            201 -> reportKey[oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 243)] = reportTitle.toString()

            202 -> reportKey[oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 247)] =
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 162)
        }
        reportKey[o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 180)] = ci.title
        // The position indexes sceneItem.ids, so it must lie within that list's range; the title
        // of the tapped row's id is reported.
        reportKey[oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 46)] =
            sceneItem.getTitle(sceneItem.ids[position].toInt())
        reporter.logEvent(
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 34),
            reportKey
        )
        // The guide starts only after both events have been logged.
        item.start(parent.`this$0`.requireContext())
    }


}
