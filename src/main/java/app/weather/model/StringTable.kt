/*
 * Runs a fixed list of decode calls once, when the class is initialized, and discards every
 * result. No field or method exposes anything, so any effect comes only from what the decode
 * methods themselves do.
 */
package app.weather.model

import app.util.codec.strings.ByteStringDecoder
import strings.decoder.StringDecoder

/**
 * 在类加载时执行一组解码调用的类
 */
class StringTable {
    /**
     * Kotlin runs a companion's init block inside the containing class's static initializer, so
     * these calls run once per class loader, in the order written.
     */
    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 254)
            ByteStringDecoder.decode(byteArrayOf(), 228)
            ByteStringDecoder.decode(byteArrayOf(), 58)
            ByteStringDecoder.decode(byteArrayOf(), 111)
            StringDecoder.decode(byteArrayOf(), 65)
            ByteStringDecoder.decode(byteArrayOf(), 49)
            ByteStringDecoder.decode(byteArrayOf(), 12)
            ByteStringDecoder.decode(byteArrayOf(), 199)
            StringDecoder.decode(byteArrayOf(), 30)
            ByteStringDecoder.decode(byteArrayOf(), 208)
            ByteStringDecoder.decode(byteArrayOf(), 208)
            StringDecoder.decode(byteArrayOf(), 246)
            StringDecoder.decode(byteArrayOf(), 237)
            StringDecoder.decode(byteArrayOf(), 172)
            StringDecoder.decode(byteArrayOf(), 36)
            ByteStringDecoder.decode(byteArrayOf(), 194)
            ByteStringDecoder.decode(byteArrayOf(), 137)
            ByteStringDecoder.decode(byteArrayOf(), 142)
            StringDecoder.decode(byteArrayOf(), 230)
            StringDecoder.decode(byteArrayOf(), 185)
        }
    }
}
