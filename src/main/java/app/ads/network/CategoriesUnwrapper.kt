package app.ads.network

import io.reactivex.rxjava3.functions.Function

/** Takes the channel list out of the tab answer. */
object CategoriesUnwrapper : Function<ApiResponse<List<Category>>, List<Category>> {
    override fun apply(response: ApiResponse<List<Category>>): List<Category> = response.data ?: emptyList()
}
