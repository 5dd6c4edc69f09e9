/*
 * Single-method three-value callback, usable as a Kotlin lambda.
 */
package app.common.ui.callback

/**
 * 页面结束时的回调：页面、是否返回和所选的类型
 */
fun interface FragmentCallback<A, B, C> {
    fun invoke(a: A, b: B, c: C)
}
