/*
 * On any tap, sends a local broadcast through the app context; one shared object can serve many
 * views and decodes the broadcast action on each click.
 */
package com.mc.cpyr.module_lottery.mvvm

import android.content.Intent
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.base.di.baseAppComponent
import com.lib.strings.text.TextDecoder

object IntentClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        LocalBroadcastManager.getInstance(baseAppComponent.context())
            .sendBroadcast(Intent(TextDecoder.decode(byteArrayOf(), 57)))
    }
}
