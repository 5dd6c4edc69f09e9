/*
 * Builds the name/value list sent with the online config request, signs it, and starts the request
 * on the main dispatcher. Entries from collectDeviceInfo get a storage flag, the app build id and
 * region, and a crash-reporting flag, each flag chosen by a runtime check.
 */
package app.onlineconfig

import app.core.internal.common.AppProxy
import app.core.internal.common.ExternalCacheMarker
import app.core.internal.common.start.FeatureFlags
import codec.StringCipher
import common.strings.StringDecoder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

suspend fun collectConfigInfo() {
    // Each branch decodes a different text, and that text becomes the value of the entry added at
    // the end of the block below.
    val storageFlag = if (ExternalCacheMarker.isCacheAvailable()) {
        val attrs1 = byteArrayOf()
        StringCipher.decode(attrs1, 116)
    } else {
        val attrs2 = byteArrayOf()
        StringDecoder.decode(attrs2, 80)
    }

    val entries = collectDeviceInfo()
    // undo the XOR chaining of the entry name bytes, last byte first
    val nameBytes = ByteArray(7)
    for (index in 6 downTo 1) {
        nameBytes[index] = (nameBytes[index].toInt() xor nameBytes[index - 1].toInt()).toByte()
    }
    nameBytes[0] = (147 xor nameBytes[0].toInt()).toByte()
    entries.add(String(nameBytes, Charsets.UTF_8) to storageFlag)

    val appInfo = AppProxy.appInfo
    entries.add(StringCipher.decode(byteArrayOf(), 120) to appInfo.buildId)
    entries.add(StringCipher.decode(byteArrayOf(), 180) to appInfo.region)

    // This follows the same pattern as the storage flag: FeatureFlags picks which decoded text
    // becomes the value of the next entry.
    val errorFlag = if (FeatureFlags.isCrashReportingEnabled) {
        val attrs6 = byteArrayOf()
        StringCipher.decode(attrs6, 238)
    } else {
        val attrs7 = byteArrayOf()
        StringDecoder.decode(attrs7, 44)
    }
    entries.add(StringDecoder.decode(byteArrayOf(), 89) to errorFlag)

    // The value is wrapped in a Ref because runConfigRequest takes the holder and casts its
    // element to String.
    val signedHolder = Ref.ObjectRef<Any?>()
    signedHolder.element = signParams(entries)

    // runConfigRequest only subscribes to the request, so the reply is handled by the
    // subscription's callbacks and not returned here.
    withContext(Dispatchers.Main) {
        runConfigRequest(signedHolder)
    }
}
