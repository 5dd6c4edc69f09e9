/*
 * Handles a tap on a token in three steps. It records the token's decorator through the shared
 * navigator, then opens a routed screen that carries the token's type and the fragment's mode.
 * Finally, for types 2, 3 and 4 only, it logs a screen view. Each logged view pairs a per-type
 * name with a label picked from the fragment's mode, so the mode is read twice and should be set
 * before the action runs.
 */
package app.clean.ui

import app.analytics.EventTracker
import app.common.text.TextDecoder
import app.model2.Token
import app.navigation.Navigator
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.module.tx.TxCleanFragment
import util.strings.StringDecoder

class ItemClickAction(val fragment: TxCleanFragment) : (Token) -> Unit {
    override fun invoke(token: Token) {
        // the shared instance is created on first use
        if (Navigator.instance == null) {
            Navigator.instance = Navigator()
        }
        // The check just above sets the instance, so this assertion holds when it runs.
        val navigator = Navigator.instance!!
        // This throws a null-pointer exception if the token has no decorator, before any routing
        // or logging happens.
        navigator.track(
            StringDecoder.decrypt(
                byteArrayOf(),
                215
            ), token.decorator!!
        )
        // The token type and the fragment mode travel as int extras, and navigation starts at the
        // end of this chain.
        ARouter.getInstance().build(StringDecoder.decrypt(byteArrayOf(), 190))
            .withInt(StringDecoder.decrypt(byteArrayOf(), 86), token.type)
            .withInt(StringDecoder.decrypt(byteArrayOf(), 140), fragment.mode).navigation()
        // Other types still navigate above but log nothing; for example, type 5 records no screen
        // view.
        when (token.type) {
            2 -> {
                EventTracker.logScreenView(
                    TextDecoder.decode(byteArrayOf(), 26), when (fragment.mode) {
                        // Modes 2 and 4 each get their own label, and every other mode falls to
                        // the else label; the same three-way choice repeats under each type.
                        2 -> {
                            TextDecoder.decode(byteArrayOf(), 248)
                        }
                        4 -> {
                            TextDecoder.decode(byteArrayOf(), 237)
                        }
                        else -> {
                            TextDecoder.decode(byteArrayOf(), 112)
                        }
                    }
                )
            }
            3 -> {
                EventTracker.logScreenView(
                    TextDecoder.decode(byteArrayOf(), 110),
                    when (fragment.mode) {
                        2 -> {
                            TextDecoder.decode(byteArrayOf(), 248)
                        }
                        4 -> {
                            TextDecoder.decode(byteArrayOf(), 237)
                        }
                        else -> {
                            TextDecoder.decode(byteArrayOf(), 112)
                        }
                    }
                )
            }
            4 -> {
                EventTracker.logScreenView(
                    StringDecoder.decrypt(byteArrayOf(), 163),
                    when (fragment.mode) {
                        2 -> {
                            TextDecoder.decode(byteArrayOf(), 248)
                        }
                        4 -> {
                            TextDecoder.decode(byteArrayOf(), 237)
                        }
                        else -> {
                            TextDecoder.decode(byteArrayOf(), 112)
                        }
                    }
                )
            }
        }
    }
}
