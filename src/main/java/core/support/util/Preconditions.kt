/*
 * Throws NullPointerException with the parameter's name as its message when the value is null.
 */
package core.support.util

object Preconditions {
    // 参数不能为空
    fun check(value: Any?, name: String) {
        if (value == null) throw NullPointerException(name)
    }
}
