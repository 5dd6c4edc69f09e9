/*
 * Chooses the adapter class for a list item. It is a Function2, so it can be passed wherever an
 * (Int, ViewState) -> KClass function is expected, and it ignores the position argument p1.
 */
package news.sdk.init

import app.news.adapter.NewsAdAdapter
import app.news.adapter.NewsAdapter
import app.news.adapter.NewsImageAdapter
import app.news.adapter.NewsListAdapter
import app.news.adapter.NewsVideoAdapter
import app.view.state.ViewState
import kotlin.reflect.KClass

object NewsTypeResolver : Function2<Int, ViewState, KClass<*>> {

    override fun invoke(p1: Int, p2: ViewState): KClass<*> {
        // Type 4 maps to the ad adapter and type 3 to the video adapter. Any other type goes by
        // tag count: 3 tags gives the image adapter, 1 gives the list adapter, and null or no tags
        // gives the plain adapter.
        val adapterClass: Class<*> = when (p2.type) {
            4 -> NewsAdAdapter::class.java
            3 -> NewsVideoAdapter::class.java
            else -> {
                val tags = p2.tags
                val itemCount = tags?.size ?: 0
                if (itemCount >= 3) {
                    NewsImageAdapter::class.java
                } else if (itemCount > 0) {
                    NewsListAdapter::class.java
                } else {
                    NewsAdapter::class.java
                }
            }
        }
        // Converts the chosen Java class to its KClass.
        return adapterClass.kotlin
    }
}
