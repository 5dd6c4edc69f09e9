package app.gallery

import com.drakeet.multitype.MultiTypeAdapter

// Puts the given list in place of the adapter's items
@Suppress("UNCHECKED_CAST")
fun MultiTypeAdapter.submitList(list: List<Any?>) {
    items = list as List<Any>
}
