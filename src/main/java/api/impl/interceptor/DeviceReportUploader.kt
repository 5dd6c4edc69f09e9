package api.impl.interceptor

import android.os.Build
import api.impl.interceptor.Interceptor2 as Interceptor
import android.util.Base64
import app.common.crypto.codec.text.CipherStrings
import app.core.internal.common.AppProxy
import app.core.internal.common.KeyHolder
import app.support.text.codec.unmask.StringUnmasker
import strings.codec.StringDecoder
import java.nio.charset.StandardCharsets
import java.security.AlgorithmParameters
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * 内置拦截器：
 * 主要用于填充加密信息
 */
class DeviceReportUploader : Interceptor {

    override fun intercept(chain: Interceptor.Chain) {
        val menuItem = chain.request
        val osVersion = Build.VERSION.RELEASE
        val device = Build.MODEL

        val params = mutableListOf(
                StringDecoder.decode(byteArrayOf(), 105) to AppProxy.instance.getAppId(),
                StringUnmasker.unmask(byteArrayOf(), 40) to AppProxy.instance.getDeviceId(),
                StringDecoder.decode(byteArrayOf(), 125) to StringDecoder.decode(byteArrayOf(), 164),
                StringUnmasker.unmask(byteArrayOf(), 72) to System.currentTimeMillis().toString(),
                StringDecoder.decode(byteArrayOf(), 33) to AppProxy.instance.getChannel(),
                StringDecoder.decode(byteArrayOf(), 250) to AppProxy.instance.getAdChannel(),
                StringDecoder.decode(byteArrayOf(), 140) to AppProxy.instance.getBuildType(),
                StringDecoder.decode(byteArrayOf(), 133) to AppProxy.instance.getAppVersion()
        )
        params.add(StringUnmasker.unmask(byteArrayOf(), 240) to AppProxy.instance.getPackageName())
        params.add(StringUnmasker.unmask(byteArrayOf(), 38) to osVersion)
        params.add(StringUnmasker.unmask(byteArrayOf(), 229) to device)
        params.sortWith(compareBy { it.first })

        // 只拼接非空的参数
        val joined = params.filter { it.second.isNotEmpty() }
                .joinToString(StringUnmasker.unmask(byteArrayOf(), 253)) { "${it.first}=${it.second}" }

        // 密钥同时作为IV使用
        val key = KeyHolder.secretKey.toByteArray(StandardCharsets.UTF_8)
        val input = Base64.encode(joined.toByteArray(), Base64.DEFAULT)
        val transformation = byteArrayOf()
        CipherStrings.decode(transformation, 192)
        val cipher = Cipher.getInstance(String(transformation, Charsets.UTF_8))
        val keySpec = SecretKeySpec(key, CipherStrings.algorithm())
        val parameters = AlgorithmParameters.getInstance(CipherStrings.algorithm())
        parameters.init(IvParameterSpec(key))
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, parameters)
        val encrypted = Base64.encodeToString(cipher.doFinal(input), Base64.DEFAULT)

        menuItem.encryptedParams = encrypted
        chain.proceed(menuItem)
    }

}
