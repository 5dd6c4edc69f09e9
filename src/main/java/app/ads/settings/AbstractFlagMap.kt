package app.ads.settings

import app.strings.StringCipher

abstract class AbstractFlagMap : BaseNameMap() {

    /**
     * Puts one of two values into the map for every name, depending on whether
     * the list from [getNameList] contains it.
     */
    fun populateFlags() {
        val post = getNameList()
        names.forEach {
            nameValues[it] = if (post.contains(it)) StringCipher.decrypt(byteArrayOf(), 229) else StringCipher.decrypt(byteArrayOf(), 39)
        }
    }

    abstract fun getNameList(): List<String>
}
