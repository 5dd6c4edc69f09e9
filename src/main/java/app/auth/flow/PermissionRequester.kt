/*
 * Reports permission through the callback. It calls back true at once if the app is launched and a
 * stored flag is set, or if one permission is already granted. Otherwise it logs the activity's
 * text and asks through RxPermissions. A grant calls back true, and a refusal shows a short toast.
 */
package app.auth.flow

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.cache.store.Preferences
import app.core.internal.common.AppProxy
import app.guard.strings.codec.impl.ByteStringDecoder
import app.storage.util.PrefsStore
import com.tbruyelle.rxpermissions3.RxPermissions

object PermissionRequester {
    @SuppressLint("CheckResult", "LogNotTimber")
    fun requestPermission(
        activity: FragmentActivity,
        callback: (isGranted: Boolean) -> Unit
    ) {
        // The flag defaults to false, so a missing preference falls through to the real permission
        // check.
        if (AppProxy.isLaunched &&
            PrefsStore.instance.getBoolean(ByteStringDecoder.decode(byteArrayOf(), 185), false)
        ) {
            callback.invoke(true)
            return
        }
        // Check if we have permission for the specified permissions
        if (ContextCompat.checkSelfPermission(
                activity,
                ByteStringDecoder.decode(byteArrayOf(), 157)
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            callback.invoke(true)
            return
        }

        // A new RxPermissions is built from the activity on each call that reaches this point.
        val rxPermissions = RxPermissions(activity)
        val instance = Preferences.instance
        val activityText = activity.toString()
        instance.logValue(ByteStringDecoder.decode(byteArrayOf(), 11), activityText)
        val ss: Array<String> = arrayOf()
        rxPermissions.request(*ss)
            .subscribe { granted: Boolean ->
                if (granted) {
                    callback.invoke(granted)
                } else {
                    val activityText = ByteStringDecoder.decode(byteArrayOf(10, -53, 97, 121, 40, 18, -79, 40, -13, 78, 28, 88, -15), 2)
                    Toast.makeText(activity, activityText, Toast.LENGTH_SHORT).show()
                }
            }
    }
}
