/*
 * Handles the header toolbar's clicks for a phrase fragment: back sends an in-app broadcast, and
 * the wallet button closes the hosting activity.
 */
package app.phrase.observers

import android.content.Intent
import app.base.di.AppComponentHolder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar
import com.mc.cpyr.module_phrase.ui.PhraseFragment

class PhraseToolbarListener(
    private val fragment : PhraseFragment
) : CommonHeaderToolbar.ToolbarListener {

    override fun onBackClick() : Unit =
        with(Intent(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 156))) {
            // LocalBroadcastManager delivers only to receivers registered in this process.
            LocalBroadcastManager.getInstance(AppComponentHolder.baseAppComponent.context()).sendBroadcast(this)
        }

    /**
     * requireActivity throws if the fragment is not attached.
     */
    override fun onWalletClick() = fragment.requireActivity().finish()
}
