/*
 * Creates ScenesBootstrap view models backed by a ScenesComponent built over a new HomeDataImpl,
 * and rejects any other requested class.
 */
package app.home.header

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import home.data.impl.HomeDataImpl
import app.scenes.data.ScenesComponent
import common.strings.StringDecoder

class HomeViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This passes for ScenesBootstrap itself or any supertype of it.
        if (modelClass.isAssignableFrom(ScenesBootstrap::class.java)) {
            return ScenesBootstrap(
                ScenesComponent(
                    HomeDataImpl()
                )
            ) as T
        }
        // Reached for any other modelClass, so a wrong request fails when the model is created.
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 82))
    }
}
