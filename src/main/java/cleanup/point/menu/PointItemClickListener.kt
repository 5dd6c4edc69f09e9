/*
 * Handles clicks on the point list, acting only on the fix button, and chooses a branch by the
 * clicked item's type. One branch asks for runtime permissions through RxPermissions and passes
 * each grant result to PointPermissionCallback, which reloads the menu or posts a toast. Another
 * branch opens DelegatingFacade with the fragment's context.
 */
package cleanup.point.menu

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.cache.db.DelegatingFacade
import app.cache.model.SceneType
import com.tbruyelle.rxpermissions3.RxPermissions as PermissionRequester
import app.ui.base.OnItemClickListener
import app.util.strings.codec.core.TextDecoder
import cleanup.R
import common.text.StringDecoder
import io.reactivex.rxjava3.kotlin.subscribeBy

class PointItemClickListener(private val holder: com.vellafen.module.cleanup.ui.point.PointFragment) :
    OnItemClickListener<SceneType> {

    override fun onItemClick(view: View, position: Int, any: SceneType) {
        val pointType = any as SceneType
        // Clicks on any other view in the row are ignored.
        if (view.getId() == R.id.fixit_btn) {
            // The fragment is the outer instance of the holder.
            val fragment = holder
            // The branch keys are decoded on each click and compared by equality, so a type that
            // matches no key does nothing.
            when (pointType.type) {
                StringDecoder.decode(byteArrayOf(), 213) -> {
                }
                TextDecoder.decode(byteArrayOf(), 247), TextDecoder.decode(byteArrayOf(), 148) -> {
                }
                StringDecoder.decode(byteArrayOf(), 144) -> {
                    val ss = arrayOf<String>()
                    // getActivity returns null when the fragment is detached, and then no request
                    // is made.
                    val activity: FragmentActivity? = fragment.getActivity()
                    if (activity != null) {
                        // subscribeBy sends stream errors to PointErrorReporter and each emitted
                        // grant result to the callback.
                        PermissionRequester(activity).request(*ss.copyOf(1))
                            .subscribeBy(onError = PointErrorReporter, onNext = PointPermissionCallback(fragment, ss))
                    }
                }
                StringDecoder.decode(byteArrayOf(), 104) -> {
                    // requireContext throws IllegalStateException if the fragment has no context.
                    val context = fragment.requireContext()
                    DelegatingFacade.open(context)

                }
            }
        }
    }
}
