/*
 * Receives the permission result: when all are granted it reloads the menu through the fragment's
 * PointViewModel, otherwise it posts a toast.
 */
package cleanup.point.menu

import androidx.lifecycle.viewModelScope
import app.toast.postToast
import com.vellafen.module.cleanup.ui.point.PointFragment
import common.text.StringDecoder
import kotlinx.coroutines.launch

class PointPermissionCallback(
    private val fragment: PointFragment,
    ss: Array<String>
) : (Boolean) -> Unit {

        override fun invoke(allGranted: Boolean) {
            if (allGranted) {
                // If mModel is not a PointViewModel, this cast throws ClassCastException.
                with(fragment.mModel as PointViewModel) {
                    // viewModelScope runs on the main dispatcher, so setting value after
                    // fetchTools resumes is allowed.
                    viewModelScope.launch {
                        menuList.value =
                            repository.value.toolServerManger.value.fetchTools()
                    }
                }
            } else {
                postToast(StringDecoder.decode(byteArrayOf(), 223))
            }
        }
}
