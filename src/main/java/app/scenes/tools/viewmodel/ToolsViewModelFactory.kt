/*
 * Builds the tools view model with a fresh ToolRepository, and fails for any other requested
 * class.
 */
package app.scenes.tools.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.tools.model.ToolRepository
import util.strings.StringDecoder

class ToolsViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check accepts ToolsViewModel or any supertype of it that is requested.
        return if (modelClass.isAssignableFrom(ToolsViewModel::class.java)) {
            ToolsViewModel(
                ToolRepository()
            ) as T
        } else {
            // the message is stored encoded
            throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 133))
        }
    }
}
