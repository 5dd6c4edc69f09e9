/*
 * Reports a CLOSE status to the fragment's callback on click, then closes the fragment's hosting
 * activity.
 */
package app.ad.unlock.fragment

import android.view.View
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class CloseClickListener(private val fragment: UnlockAdFragment): View.OnClickListener
{
    override fun onClick(v: View?) {
        fragment.statusCallback.accept(AdStatus.CLOSE)
        UnlockAdFragment.dismissOrFinish(fragment)
    }
}
