/*
 * Packages an ad launch as a no-argument function, and calling it passes the activity, request
 * code and ad data to launchAd.
 */
package ad.action

import android.view.View

import androidx.fragment.app.FragmentActivity

import app.mine.model.ApkDetail

class AdLaunchAction(
    val presenter: ActionDispatcher,
    val activity: FragmentActivity,
    val view: View,
    val requestCode: Int,
    val adData: ApkDetail
) : () -> Unit {
    override fun invoke() {
        presenter.launchAd(activity, requestCode, adData)
    }
}
