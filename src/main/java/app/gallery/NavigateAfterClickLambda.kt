package app.gallery

import android.view.View
import app.kits.tab.router.NavigationService
import app.storage.PrefsSyncHelper
import app.util.strings.TextDecoder

/**
 * A Kotlin singleton that acts as a lambda.
 * Passes a decoded value to [PrefsSyncHelper], then navigates to a decoded route.
 */
object NavigateAfterClickLambda : (View) -> Unit {
  override fun invoke(view: View) {
    PrefsSyncHelper.pushSceneConfig(TextDecoder.decode(byteArrayOf(), 79))
    NavigationService.get().to(TextDecoder.decode(byteArrayOf(), 55)).navigation()
  }
}
