/*
 * Fetches hot words on the IO dispatcher and publishes them through hotwords. A completed fetch
 * posts Success with at most 10 entries, possibly none; an exception posts Error with an empty
 * list unless hotwords already holds a success.
 */
package app.search.viewmodel

import app.common.ui.data.Resource as ResultState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lib.crypto.StringCipher

suspend fun SearchViewModel.loadSearchResults() {
    // Null signals a thrown exception and is kept apart from an empty result.
    val hwList: List<QueryHolder>? = try {
        withContext(Dispatchers.IO) {
            // At most the first 10 hot words; an empty list when none were found.
            fetchHotwords()
                ?.takeIf { it.isNotEmpty() }
                ?.let { if (it.size > 10) it.subList(0, 10) else it }
                ?: listOf()
        }
    } catch (e: Exception) { null }

    if (hwList != null) {
        hotwords.postValue(ResultState.Success(hwList.toMutableList()))
    } else {
        val current = hotwords.value
        if (current == null || !current.isSuccess) {
            hotwords.postValue(ResultState.Error(
                StringCipher.decryptString(byteArrayOf(), 57),
                ArrayList()
            ))
        }
    }
}
