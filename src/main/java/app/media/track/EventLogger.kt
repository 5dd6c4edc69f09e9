/*
 * Holds an id, name and timestamp fixed at construction, plus an editable title, message and
 * optional Uri, and gives these value semantics. equals and hashCode cover the same six fields in
 * the same order, so two instances with matching fields count as equal keys. toString places a
 * text segment before each field; each segment is built from an empty byte array with decipher or
 * decodeText, and decodeAndBuild turns the builder into the final string.
 */
package app.media.track

import android.net.Uri
import app.util.builder.codec.bytes.decodeAndBuild
import app.util.text.codec.bytes.decodeText
import strings.cipher.decipher

class EventLogger(
    val id : Long = 0L,
    val name : String = "",
    val timestamp : Long = 0L,
    var title : String = "",
    var message : String = "",
    var uri : Uri? = null
) {
    override fun equals(other : Any?) : Boolean {
        if (this === other) return true
        if (other !is EventLogger) return false
        if (id         != other.id)         return false
        if (name       != other.name)       return false
        if (timestamp  != other.timestamp)  return false
        if (title      != other.title)      return false
        if (message    != other.message)    return false
        if (uri        != other.uri)        return false
        return true
    }

    /**
     * This folds the fields with a multiplier of 31, and a null uri adds 0. Because title, message
     * and uri are var, changing them after the object is stored in a hashed collection changes its
     * hash.
     */
    override fun hashCode() : Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + (uri?.hashCode() ?: 0)
        return result
    }

    override fun toString() : String {
        val sb = StringBuilder()
        sb.append(byteArrayOf().decipher(173))
        sb.append(this.id)
        sb.append(byteArrayOf().decodeText(96))
        sb.append(this.name)
        sb.append(byteArrayOf().decipher(13))
        sb.append(this.timestamp)
        sb.append(byteArrayOf().decodeText(80))
        sb.append(this.title)
        sb.append(byteArrayOf().decodeText(108))
        sb.append(this.message)
        sb.append(byteArrayOf().decodeText(164))
        sb.append(this.uri)
        return byteArrayOf().decodeAndBuild(61, sb)
    }
}
