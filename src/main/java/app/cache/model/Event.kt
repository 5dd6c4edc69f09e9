/*
 * Describes an event by name and value, plus optional EventNode references for source, target and
 * payload. Equality and hashing cover those five fields, and intro reads through to source instead
 * of adding state.
 */
package app.cache.model

import app.kits.crypto.StringCipher
import app.kits.util.HashUtils
import text.codec.StringDecoder

class Event(
    val eventName: String,
    val eventValue: String,
    val source: EventNode?,
    val target: EventNode?,
    val payload: EventNode?
) {
    /**
     * Computed on every read from source, so it can never differ from source and needs no place in
     * equals or hashCode.
     */
    val intro: EventNode? get() = source

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Event) return false
        return eventName == other.eventName && eventValue == other.eventValue && source == other.source && target == other.target && payload == other.payload
    }

    /**
     * Folds the fields in order as 31 * result + hash, and any null node contributes 0. Two events
     * with equal fields therefore hash the same, as the contract with equals requires.
     */
    override fun hashCode(): Int {
        var result = eventName.hashCode()
        result = 31 * result + eventValue.hashCode()
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (target?.hashCode() ?: 0)
        result = 31 * result + (payload?.hashCode() ?: 0)
        return result
    }

    /**
     * Builds the text by pairing labels from StringCipher and StringDecoder with each field, then
     * passes the builder to HashUtils.finishString.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringCipher.decode(byteArrayOf(), 166)).append(eventName)
            .append(StringCipher.decode(byteArrayOf(), 80)).append(eventValue)
            .append(StringDecoder.decode(byteArrayOf(), 17)).append(source)
            .append(StringCipher.decode(byteArrayOf(), 150)).append(target)
            .append(StringCipher.decode(byteArrayOf(), 14)).append(payload)
        return HashUtils.finishString(byteArrayOf(62), 23, builder)
    }
}
