/*
 * Wires an ad SDK into the application lifecycle. In attachBaseContext it puts an SdkService into
 * the service locator and obtains the AdSdk singleton before attaching the context. In onCreate it
 * initializes that SDK and points ForwardingLogger at an SdkLogger. The remaining lifecycle hooks
 * do nothing.
 */
package app.callback

import android.app.Application
import android.content.Context

import com.dn.vi.app.base.app.callback.IAppCallback

import core.common.util.service.locator.ServiceLocator
import core.sdk.ad.log.SdkLogger
import core.sdk.ad.service.SdkService
import app.sdk.AdSdk
import app.log.ForwardingLogger
import core.startup.app.base.context.attachContext

import support.strings.StringDecoder

class AppInitCallback : IAppCallback {
    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 253)
        }
    }

    override fun attachBaseContext(application: Application, context: Context) {
        // The service is set before AdSdk is first obtained and before init runs in onCreate.
        ServiceLocator.instance.service = SdkService()
        AdSdk.getInstance()

        application.attachContext(context)
    }

    override fun onCreate(application: Application) {
        AdSdk.getInstance().init(application)
        ForwardingLogger.instance.delegate = SdkLogger()

    }

    /**
     * Returning false means the callback is not limited to the main process.
     */
    override fun isMainProcessOnly(): Boolean {
        return false
    }

    override fun onTerminate(application: Application) {
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    /**
     * This reports the largest possible Int as the priority.
     */
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    override fun onLowMemory(application: Application) {
    }

}
