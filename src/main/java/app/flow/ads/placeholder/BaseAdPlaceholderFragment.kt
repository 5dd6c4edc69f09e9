/*
 * newInstance stores the ClientInfo as a Serializable argument under a private key, so it is kept
 * when the fragment is recreated from saved state.
 */
package app.flow.ads.placeholder

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ads.settings.ClientInfo

/** 占位广告页：带着在线配置里的一项 [ClientInfo] */
open class BaseAdPlaceholderFragment : Fragment() {

    companion object {
        private const val KEY_CLIENT_INFO = "client_info"

        @JvmStatic
        fun newInstance(info: ClientInfo): BaseAdPlaceholderFragment {
            val fragment = BaseAdPlaceholderFragment()
            fragment.arguments = Bundle().apply { putSerializable(KEY_CLIENT_INFO, info) }
            return fragment
        }
    }
}
