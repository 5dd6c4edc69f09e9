package ads.guard

import com.google.gson.annotations.SerializedName
import com.tencent.mmkv.MMKV
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import ads.pipe.refresh.ByteStringDecoder
import app.onlineconfig.SessionManager
import app.base.log.LogFacade
import app.base.lib.core.util.http.HttpClients as HttpClientFactory
import adapter.call.CallAdapterFactory
import runtime.shared.AdapterOptions
import text.codec.StringDecoder

internal object AdLoaderApi {

    val reportedKey = ByteStringDecoder.decode(byteArrayOf(), 116)
    val countKey = ByteStringDecoder.decode(byteArrayOf(), 97)
    val maxRetries = 5

    @Volatile
    var reportInProgress = false

    val logger = lazy {
        LogFacade.getLogger(ByteStringDecoder.decode(byteArrayOf(), 213))
    }
    val mmkvStore = lazy { MMKV.defaultMMKV() }

    val apiService = lazy {
        val client = HttpClientFactory.create(true, true)
        Retrofit.Builder()
            .baseUrl(SessionManager.baseUrl)
            .addCallAdapterFactory(CallAdapterFactory.create(AdapterOptions.DEFAULT))
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
            .create(ReportService::class.java)
    }

    internal interface ReportService {
        @GET("app/r_report")
        suspend fun postReport(@Query("value") encodedData: String): ReportResult
    }

    internal open class ReportResult {
        @SerializedName("code")
        val codeValue: Int = -1

        override fun toString(): String {
            return buildString {
                append(StringDecoder.decode(byteArrayOf(), 181))
                append(codeValue)
                append(')')
            }
        }
    }
}
