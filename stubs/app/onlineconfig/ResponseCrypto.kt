// Stand-in for the response cipher, whose key is hidden: decodes nothing, hands the text on as it is.
package app.onlineconfig

object ResponseCrypto {
    fun decrypt(data: String): String = data
}
