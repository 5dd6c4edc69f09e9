/*
 * Casts the input to ApiResponse and returns its data as a Category list, or an empty list when it
 * is null.
 */
package app.ads.network

import io.reactivex.rxjava3.functions.Function

internal object ListMapper : Function<Any, Any> {
    override fun apply(t: Any): Any {
        val wrapper = t as ApiResponse<*>
        val categories = wrapper.data as List<Category>?
        return categories ?: emptyList<Category>()
    }
}
