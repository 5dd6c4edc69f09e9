/*
 * Starts navigation to a fixed route, then finishes the host activity, so the new screen is
 * requested before the current one closes.
 */
package app.cleanup.albumguide

import android.view.View
import app.service.component.router.launcher.NavigationServiceFactory

class NavigateClickListener(val owner: AlbumGuideFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        NavigationServiceFactory.getInstance()
            .build(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 188))
            .navigation()
        owner.requireActivity().finish()
    }
}
