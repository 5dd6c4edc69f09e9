// Stand-in for the Vimedia core SDK's config manager (not available here): as the app starts it fetches the SDK's
// config from the app's server (path sdk/config: {"positions":[{"name","type","networks"}]}), keeps its ad positions
// in SdkConfigManager and tells the listeners registered by then the result (SdkInfoProvider reads a config that
// came before it).
package base.kinetic.config

import android.app.Application
import app.network.ServerAddress
import com.google.gson.JsonParser
import com.vimedia.core.kinetic.api.Constant
import com.vimedia.core.kinetic.config.ADConfig
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import sdk.core.manager.SdkConfigManager
import java.io.IOException

object ConfigManager {
    @JvmStatic
    fun initialize(app: Application) {
        val request = Request.Builder().url(ServerAddress.baseUrl + "sdk/config").build()
        OkHttpClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = report(Constant.CFGCODE.FAIL_NET)

            override fun onResponse(call: Call, response: Response) {
                val body = response.use { if (it.isSuccessful) it.body?.string() else null }
                val data = body?.let { JsonParser.parseString(it).asJsonObject.get("data") }
                if (data == null || !data.isJsonObject) return report(Constant.CFGCODE.FAIL_CONFIG_ERROR)
                val config = ADConfig()
                data.asJsonObject.getAsJsonArray("positions")?.forEach {
                    val position = it.asJsonObject
                    config.OOOO0O0.add(ADConfig.Position().apply {
                        OOOO0O0 = position.get("name")?.asString
                        type = position.get("type")?.asString
                        o0OOoOo0 = position.get("networks")?.asString
                    })
                }
                SdkConfigManager.getInstance().adConfig = config
                report(Constant.CFGCODE.SUCCESS)
            }
        })
    }

    private fun report(code: Constant.CFGCODE) =
        SdkConfigManager.getInstance().cfgListeners.forEach { it.onCfgGot(Constant.CFGTYPE.CTYPE_AD, code) }
}
