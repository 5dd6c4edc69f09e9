/*
 * Always UTF-8; as a plain val, Java reads it through INSTANCE.getCharset().
 */
package text.charset

import java.nio.charset.Charset

/**
 * 解码字符串所用的字符集
 */
object CharsetProvider {

    val charset: Charset = Charsets.UTF_8
}
