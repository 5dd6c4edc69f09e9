/*
 * Holds one result entry: a type, name, label, icon, a Long amount kept in cost, an optional
 * ItemExtra, a MutableList of MediaTrack and a level. Many alias properties read or write these
 * same backing fields. size, totalSize, remaining and duration all report cost, and priority,
 * trackItems, children, files and sizes all return the one tracks reference rather than a copy.
 * equals and hashCode cover all eight constructor fields, so changing any var changes equality and
 * hashing.
 */
package app.media.track

import android.graphics.drawable.Drawable
import app.core.text.secure.strings.SecureStrings
import strings.cipher.TextCipher

class ActionDecorator(
    var type: Int? = 1,
    var name: String = "",
    var label: String = "",
    var icon: Drawable? = null,
    var cost: Long = 0,
    var extra: ItemExtra? = null,
    var tracks: MutableList<MediaTrack>? = null,
    var level: Int = -1,
) {

    /** The size still to clean. */
    val remaining: Long get() = cost

    /**
     * Writing size also changes what remaining, duration and totalSize return, since all four
     * share cost.
     */
    var size: Long
        get() = cost
        set(value) { cost = value }

    // 扫描结果里它的垃圾项
    var priority: MutableList<MediaTrack>?
        get() = tracks
        set(value) { tracks = value }

    val trackItems: MutableList<MediaTrack>? get() = tracks
    val duration: Long get() = cost
    val children: MutableList<MediaTrack>? get() = tracks
    val files: MutableList<MediaTrack>? get() = tracks
    val sizes: MutableList<MediaTrack>? get() = tracks
    val title: String get() = label

    var totalSize: Long
        get() = cost
        set(value) { cost = value }

    override fun equals(other: Any?): Boolean {
        // The icon Drawable and the tracks list are compared with their own equals. A null type
        // matches only another null type.
        return this === other || other is ActionDecorator && type == other.type && name == other.name
                && label == other.label && icon == other.icon && cost == other.cost
                && extra == other.extra && tracks == other.tracks && level == other.level
    }

    override fun hashCode(): Int {
        var result: Int = type?.hashCode() ?: 0
        result = 31 * result + name.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + cost.hashCode()
        result = 31 * result + (extra?.hashCode() ?: 0)
        result = 31 * result + (tracks?.hashCode() ?: 0)
        // level is added as a plain Int, so the default -1 adds -1 to the hash.
        result = 31 * result + level
        return result
    }

    override fun toString(): String {
        // The text ends with the number of tracks, or null when tracks is null, rather than with
        // the list contents.
        return StringBuilder()
            .append(TextCipher.decode(byteArrayOf(), 114)).append(type)
            .append(SecureStrings.decode(byteArrayOf(), 93)).append(name)
            .append(SecureStrings.decode(byteArrayOf(), 247)).append(label)
            .append(SecureStrings.decode(byteArrayOf(), 88)).append(cost)
            .append(SecureStrings.decode(byteArrayOf(), 60))
            .append(tracks?.size).toString()
    }
}
