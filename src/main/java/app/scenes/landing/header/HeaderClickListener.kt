/*
 * Click handler that opens the scene with the given id through ScenesManager, clearing stored
 * events first for one id.
 */
package app.scenes.landing.header

import android.view.View
import app.cache.store.Preferences
import com.vellafen.sceneslib.manager.scenes.ScenesManager

class HeaderClickListener(
    val fragment: LandingHeaderReportFragment,
    val sceneId: Int?
) : View.OnClickListener {

    override fun onClick(v: View?) {

        // Only id 19 also clears Preferences events before the scene is shown; a null id makes the
        // click do nothing.
        if (sceneId != null) {
            if (sceneId == 19) {
                Preferences.clearEvents()
            }
        }
        sceneId?.let {
            ScenesManager.getInstance().showScene(fragment.requireContext(), it)
        }
    }

}
