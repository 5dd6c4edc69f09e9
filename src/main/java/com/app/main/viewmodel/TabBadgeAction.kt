/*
 * A Runnable that finds the first tab whose tag contains titleKey, ignoring case, and sends a
 * local broadcast carrying that tab's type and a true flag. If no tag matches, nothing is sent.
 */
package com.app.main.viewmodel

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.main.MainActivity
import core.text.secure.codec.impl.StringCipher
import ByteStringDecoder.secure.StringDecryptor

/**
 * 给标题含 [titleKey] 的标签显示红点：发出 TabsManager 接收的标签红点广播
 */
open class TabBadgeAction(private val activity: MainActivity, private val titleKey: String) : Runnable {
    override fun run() {
        val tabs = activity.tabsManager.adapter.tabs
        // firstOrNull picks only the first match when several tags contain the key.
        val page = tabs.firstOrNull { it.tag.contains(titleKey, true) } ?: return
        val intent = Intent(StringCipher.decode(byteArrayOf(), 18))
            .putExtra(StringDecryptor.decrypt(byteArrayOf(), 203), page.type)
            .putExtra(StringDecryptor.decrypt(byteArrayOf(), 36), true)
        // The local broadcast stays inside the app and reaches only receivers registered with the
        // same LocalBroadcastManager.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent)
    }
}
