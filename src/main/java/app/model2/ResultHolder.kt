/*
 * Holds an action decorator and an integer result, and compares holders by both fields, so two
 * holders with the same action and result are equal and hash alike.
 */
package app.model2

import app.media.track.ActionDecorator

class ResultHolder {

    /** 操作 */
    var action: ActionDecorator? = null

    /** 操作结果 */
    var result = 0

    /**
     * Read-only alias of result.
     */
    val resultCode: Int get() = result

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ResultHolder) {
            return false
        }
        return action == other.action && result == other.result
    }

    override fun hashCode(): Int {
        // A null action hashes to 0, so a holder with no action and result 5 hashes to 31*0+5 = 5.
        var result1 = action.hashCode()
        result1 = 31 * result1 + result
        return result1
    }

    override fun toString(): String {
        // The text joins a label, the action, a second label and the result, then passes the
        // builder to a helper that returns the final string.
        val builder = StringBuilder()
                .append(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 216))
                .append(action)
                .append(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 172))
                .append(result)
        return o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oOO0oOO0(byteArrayOf(12), 37, builder)
    }
}
