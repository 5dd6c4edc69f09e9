/*
 * Holds four decoded names used to open RemoteStore entries, plus a builder for a one-entry
 * parameter map. Several accessors open primaryName: getPrimaryEntry, getPrimaryVariant,
 * primaryEntry() and the primaryEntry, primaryVariant and logger properties. The JvmName
 * annotations give Java callers distinct getter names for these properties.
 */
package app.internal.support

import app.codec.ByteXor
import app.codec.strings.StringCipher
import app.codec.text.StringDecoder
import app.store.remote.RemoteStore
import app.util.params.ParamMaps

object StringConstants {

    // The byte arrays are decoded in place, then read as UTF-8.
    @JvmField
    val primaryName = byteArrayOf().let { ByteXor.decode(it, 221); String(it, Charsets.UTF_8) }

    @JvmField
    val secondaryName = byteArrayOf(-102, -10).let { StringDecoder.decode(it, 239, it, Charsets.UTF_8) }

    @JvmField
    val tertiaryName = byteArrayOf(-67, -43).let { StringDecoder.decode(it, 214, it, Charsets.UTF_8) }

    @JvmField
    val quaternaryName = byteArrayOf(42, 75).let { StringDecoder.decode(it, 94, it, Charsets.UTF_8) }

    private val constantKey = byteArrayOf().let { ByteXor.decode(it, 32); String(it, Charsets.UTF_8) }

    /**
     * JvmStatic applies only to this function; Java reaches the other functions through the
     * object's INSTANCE.
     */
    @JvmStatic
    fun getPrimaryEntry() = RemoteStore.open(primaryName)
    fun getTertiaryEntry() = RemoteStore.open(tertiaryName)
    fun getPrimaryVariant() = RemoteStore.open(primaryName)
    fun getSecondaryEntry() = RemoteStore.open(secondaryName)
    fun getQuaternaryEntry() = RemoteStore.open(quaternaryName)

    fun primaryEntry() = getPrimaryEntry()

    @get:JvmName("primaryEntryLogger")
    val primaryEntry
        get() = getPrimaryEntry()

    @get:JvmName("primaryVariantLogger")
    val primaryVariant
        get() = getPrimaryVariant()

    @get:JvmName("secondaryEntryLogger")
    val secondaryEntry
        get() = getSecondaryEntry()

    /**
     * With no JvmName, Java sees this getter as getLogger().
     */
    val logger
        get() = getPrimaryEntry()

    @JvmStatic
    fun buildSingleEntryMap(value: Int): Map<String, String> {
        val key = StringCipher.decode(byteArrayOf(), 212)
        val constant = value.toString()
        return ParamMaps.of(key to constant)
    }

}
