package app.model.key

import app.core.strings.StringDecoder
import app.media.track.ActionDecorator as TrackEntry
import app.text.decoding.TextDecoder
import app.text.helpers.StringHelpers

/**
 * A key composed of an [type] and a [value].
 *
 * @param type The key type.
 * @param value The key value.
 */
public class TypedKey(
  public val type: Int,
  public val value: TrackEntry,
) {
  /**
   * A key is equal if all its properties are equal.
   *
   * @param other The other object.
   * @return true if equal, false otherwise.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TypedKey) return false
    return type == other.type && value == other.value
  }

  /**
   * Hashed with all its properties.
   *
   * @return The hashed.
   */
  override fun hashCode(): Int {
    var result = type
    result = 31 * result + value.hashCode()
    return result
  }

  /**
   * Get string representation.
   *
   * @return The string representation.
   */
  override fun toString(): String {
    val builder = StringBuilder()
      .append(TextDecoder.decode(byteArrayOf(), 226)).append(type)
      .append(StringDecoder.decode(byteArrayOf(), 21)).append(value)
    return StringHelpers.finish(byteArrayOf(-93), 138, builder)
  }
}
