package news.sdk.init

import ByteStringDecoder.text.TextDecoder

object SdkConfigHolder {
    // Decodes a string constant when the class loads; the result is not kept.
    init {
        TextDecoder.decode(byteArrayOf(), 50)
    }
}
