/*
 * Chooses a handler class for a card. Cards with more than one action always go to PhraseScreen,
 * and the rest go to DownloadHost or AdStateTracker depending on a stored boolean preference.
 */
package app.ads.web.factory

import app.ads.network.CardModel
import app.base.lib.common.storage.prefs.SharedPrefs
import kotlin.reflect.KClass

object AdTypeRouter {

    fun createHandler(card: CardModel): KClass<*> = resolve(this, card)

    @JvmStatic
    fun resolve(router: AdTypeRouter, card: CardModel): KClass<*> =
          if (card.actions.size > 1) {
              PhraseScreen::class
          } else {
              // 解码偏好设置的 key
              val bs = byteArrayOf()
              var i = 11
              while (i >= 1) {
                  bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                  i--
              }
              bs[0] = (146 xor bs[0].toInt()).toByte()
              // A missing preference reads as false, so AdStateTracker is chosen unless the flag
              // was stored as true.
              if (SharedPrefs.getBoolean(String(bs, Charsets.UTF_8), false)) {
                  DownloadHost::class
              } else {
                  AdStateTracker::class
              }
          }
}
