/*
 * Decides whether to ask the widget helper to pin a widget, and opens MainActivity with the
 * incoming intent's data. handleIntent returns 1 when it skips and 0 once it has started a delayed
 * background job. That job takes the tool name from the session's ad config, or one of two
 * fallback values, and requests a pin only when the result matches a decoded value and the name
 * list is valid. It then stores the current time in KvStorage.
 */
package app.ad.constants

import android.content.Context
import android.content.Intent
import app.ad.constants.storage.KvStorage
import app.memory.widget.MemoryWidgetHelper
import app.crash.DateUtils
import app.click.support.core.ClickHelper
import app.security.strings.codec.impl.StringCodec
import app.core.internal.common.AppProxy
import app.onlineconfig.SessionManager
import app.ads.settings.ConfigNameList
import app.ui.web.host.callbacks.IntentHandler
import app.main.MainActivity
import guard.text.EncodedStrings
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Date

class AppLaunchReceiver : IntentHandler {
    override fun handleIntent(context: Context, intent: Intent?): Int {

        val helper = MemoryWidgetHelper
        // Returns 1 straight away when the helper reports support, so no background job is
        // started.
        if (helper.isWidgetSupported(context)) return 1

        val kvStore = KvStorage.getInstance()
        // Defaults to 0L when the key is absent.
        val lastRecordedTime = kvStore.kv.decodeLong(EncodedStrings.decode(byteArrayOf(), 250), 0L)
        val daysSince = DateUtils.daysBetween(lastRecordedTime)
        // Skip when no day has passed since the stored time
        if (daysSince == 0) return 1

        // Runs in GlobalScope, tied to no lifecycle; handleIntent returns 0 without waiting for
        // it.
        GlobalScope.launch {
            delay(2000)

            val whiteList = ConfigNameList()
            val sessionBundle = SessionManager.instance.getSession()

            val toolName = sessionBundle?.getAdConfig()?.getTool()
            var targetPin = toolName

            // A null or empty tool name is replaced by a value chosen by ClickHelper's mode; the
            // logs record the original name.
            if(toolName.isNullOrEmpty()){
                AppProxy.instance.getPreferences().log(EncodedStrings.decode(byteArrayOf(), 27) + toolName + "]")
                targetPin = if (ClickHelper.isPrimaryMode() ||
                    ClickHelper.isSecondaryMode()) {
                    StringCodec.decode(byteArrayOf(), 148)
                }else{
                    StringCodec.decode(byteArrayOf(), 28)
                }
                AppProxy.instance.getPreferences().log(EncodedStrings.decode(byteArrayOf(), 96) + toolName + "]")
            }else{
                AppProxy.instance.getPreferences().log(EncodedStrings.decode(byteArrayOf(), 212) + toolName + "]")
            }

            if (targetPin == EncodedStrings.decode(byteArrayOf(), 156) && whiteList.isValid()) {
                // Uses the application context, since this job can outlive the caller's context.
                helper.requestPinWidget(context.applicationContext)
            }
            // Written whether or not a pin was requested.
            KvStorage.getInstance().kv.encode(StringCodec.decode(byteArrayOf(), 139), Date().time)
        }
        return 0
    }

    override fun checkIntent(context: Context, intent: Intent?): Int {
        // Only the data URI is copied, and a null intent or data leaves it unset.
        val targetIntent = Intent(context, MainActivity::class.java).apply {
            intent?.data?.let {
                setData(it)
            }
        }
        context.startActivity(targetIntent)
        return 0
    }
}
