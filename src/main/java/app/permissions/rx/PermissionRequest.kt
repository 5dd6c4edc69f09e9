/*
 * Checks the requested permissions and answers true at once when all are granted. Otherwise it
 * adds a headless RequestFragment that asks for the missing ones and reports the outcome through
 * its PublishSubject.
 */
package app.permissions.rx

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/** 申请运行时权限，结果以 Observable 给出（true：全部已授予） */
class PermissionRequest(private val activity: FragmentActivity) {

    fun request(vararg permissions: String): Observable<Boolean> {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) return Observable.just(true)
        val fragment = RequestFragment()
        // commitNow attaches the fragment synchronously, so it is attached before
        // requestPermissions is called on it.
        activity.supportFragmentManager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss()
        fragment.requestPermissions(missing.toTypedArray(), REQUEST_CODE)
        // A PublishSubject replays nothing, so only subscribers present when the result arrives
        // see the boolean.
        return fragment.result
    }

    class RequestFragment : Fragment() {
        val result: PublishSubject<Boolean> = PublishSubject.create()

        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            // An empty grantResults array, as when the request is interrupted, yields false.
            result.onNext(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
            result.onComplete()
        }
    }

    companion object {
        private const val TAG = "PermissionRequest"
        private const val REQUEST_CODE = 42
    }
}
