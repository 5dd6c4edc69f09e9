/*
 * Runs one string decode when the object is first initialized.
 */
package app.news.api

import crypto.strings.StringDecryptor

object ApiStrings {

    init {
        // 类加载时解码字符串
        StringDecryptor.decode(byteArrayOf(), 78)
    }
}
