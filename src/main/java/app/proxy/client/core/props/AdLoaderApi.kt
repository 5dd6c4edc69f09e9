/*
 * Updates the session manager with true, then posts the screen's state to the drawable lookup
 * along with a decoded string.
 */
package app.proxy.client.core.props

import app.onlineconfig.SessionManager
import app.props.console.PhraseScreen
import app.shared.ui.res.image.lookup.DrawableLookup
import app.util.codec.text.bytes.StringCodec

internal class AdLoaderApi(private val viewModel: PhraseScreen) {
    fun run() {
        SessionManager.update(true)
        DrawableLookup.post(viewModel.state, StringCodec.decode(byteArrayOf(), 131))
    }
}
