/*
 * Builds NewsMultiViewModel instances for ViewModelProvider and passes ApiStrings to the
 * constructor.
 */
package app.news.multi.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.core.text.StringDecoder
import app.news.api.ApiStrings

class NewsMultiViewModelFactory:ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any requested class that can't hold a NewsMultiViewModel is rejected before the
        // unchecked cast.
        if (!modelClass.isAssignableFrom(NewsMultiViewModel::class.java)) {
            throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 239))
        }
        @Suppress("UNCHECKED_CAST")
        return NewsMultiViewModel(ApiStrings) as T
    }
}
