/*
 * The attempt counter is bumped before the send, so failed sends are counted too.
 */
package ads.guard

import android.os.Build
import android.util.Base64
import com.google.gson.Gson

/**
 * 发送一次上报（设备品牌与型号，Base64 编码），记一次尝试；失败时返回 null
 */
internal suspend fun requestReport(): AdLoaderApi.ReportResult? {
    val store = AdLoaderApi.mmkvStore.value
    store.encode(AdLoaderApi.countKey, store.getInt(AdLoaderApi.countKey, 0) + 1)
    val data = Gson().toJson(mapOf("brand" to Build.BRAND, "model" to Build.MODEL))
    return try {
        // URL_SAFE with NO_WRAP yields one line without + or /, fit for a URL or form field.
        AdLoaderApi.apiService.value.postReport(Base64.encodeToString(data.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP))
    } catch (e: Exception) {
        AdLoaderApi.logger.value.error(e.toString())
        null
    }
}
