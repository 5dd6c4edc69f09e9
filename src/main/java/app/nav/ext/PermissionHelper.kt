/*
 * Runs a runtime permission request and reports the outcome through callbacks. The public
 * requestPermissions may stop early, or may first request one permission on its own, and then
 * passes the remaining list to the private overload. The private overload asks for that list in
 * one request, stores a boolean in SharedPrefs and reports an analytics event before invoking the
 * callback. showPermissionDialog loops through a welcome dialog and a confirmation fragment until
 * the user accepts or declines.
 */
package app.nav.ext

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.log.Logger
import app.base.lib.common.storage.prefs.SharedPrefs
import app.core.internal.common.AnalyticsSink
import app.core.internal.common.AppProxy
import app.media.track.ResultCallback
import app.welcome.dialog.WelcomeConfirmFragment
import app.welcome.dialog.WelcomeDialog
import app.permissions.rx.PermissionRequest
import app.security.text.codec.impl.StringDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import lib.strings.StringCipher

object PermissionHelper {

    @JvmField
    var requestCounter = 0

    /**
     * preRequestCallback fires before the remaining permissions are requested. It gets true only
     * when the separate request ran, even if that request failed. postRequestCallback receives the
     * final result.
     */
    fun requestPermissions(
        activity: FragmentActivity,
        permissions: Array<String>,
        preRequestCallback: ResultCallback<Boolean>,
        postRequestCallback: ResultCallback<Boolean>
    ) {
        logger().debug(StringDecoder.decode(byteArrayOf(), 203))
        // An empty array ends the flow with true right away, and preRequestCallback is never
        // called.
        if (permissions.isEmpty()) {
            postRequestCallback.accept(true)
            return
        }
        // When the app is launched and the stored flag is set, the flow ends with true and no
        // request is made.
        if (AppProxy.isLaunched() && SharedPrefs.getBoolean(StringDecoder.decode(byteArrayOf(), 234), false)) {
            AnalyticsSink.report(StringCipher.decrypt(byteArrayOf(), 32))
            postRequestCallback.accept(true)
            return
        }
        val permissionRequest = PermissionRequest(activity)
        // One permission is taken out of the list and requested on its own first
        var hasSeparatePermission = false
        // Every entry equal to the decoded value is dropped, and the flag is set if any entry
        // matched. For example, [A, B, X] with X matching gives [A, B] with the flag true.
        val remaining = permissions.filter { permission ->
            val keep = permission != StringDecoder.decode(byteArrayOf(), 155)
            if (!keep) {
                hasSeparatePermission = true
            }
            keep
        }.toTypedArray()
        AnalyticsSink.report(StringCipher.decrypt(byteArrayOf(), 106))
        if (hasSeparatePermission) {
            permissionRequest.request(StringCipher.decrypt(byteArrayOf(), 27))
                .doOnComplete {
                    preRequestCallback.accept(true)
                    requestPermissions(permissionRequest, remaining, postRequestCallback)
                }
                .doOnError {
                    preRequestCallback.accept(true)
                    requestPermissions(permissionRequest, remaining, postRequestCallback)
                }
                .subscribe({ }, { })
        } else {
            // With no separate request, preRequestCallback gets false and the list goes straight
            // to the batch request.
            preRequestCallback.accept(false)
            requestPermissions(permissionRequest, remaining, postRequestCallback)
        }
    }

    fun logger(): Logger.Tree {
        return Logger.tag(StringDecoder.decode(byteArrayOf(), 172))
    }

    /**
     * Returns the same tagged logger that logger() returns.
     */
    fun newRequester(): Logger.Tree = logger()

    /**
     * Results are observed on the main thread. If the confirmation returns OK, the method calls
     * itself with a fresh dialog, so the user can cycle until accepting or declining.
     */
    fun showPermissionDialog(activity: FragmentActivity, callback: ResultCallback<Boolean>) {
        val dialog = WelcomeDialog()
        dialog.arguments = Bundle()
        dialog.showForResult(activity.supportFragmentManager, StringDecoder.decode(byteArrayOf(), 96))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { result ->
                if (result != Activity.RESULT_OK) {
                    val confirmFragment = WelcomeConfirmFragment()
                    confirmFragment.arguments = Bundle()
                    confirmFragment.showForResult(activity.supportFragmentManager, StringDecoder.decode(byteArrayOf(), 134))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(onNext = { confirmResult ->
                            if (confirmResult == Activity.RESULT_OK) {
                                showPermissionDialog(activity, callback)
                            } else {
                                callback.accept(false)
                            }
                        })
                } else {
                    callback.accept(true)
                }
            })
    }

    private fun requestPermissions(
        permissionRequest: PermissionRequest,
        permissions: Array<out String>,
        callback: ResultCallback<Boolean>
    ) {
        // An empty list, for example one left after the separate permission was filtered out, is
        // stored and reported as success with no request.
        if (permissions.isEmpty()) {
            AnalyticsSink.report(StringDecoder.decode(byteArrayOf(), 19))
            SharedPrefs.putBoolean(StringDecoder.decode(byteArrayOf(), 163), true)
            callback.accept(true)
            return
        }
        // An error stores false and passes false to the callback. Each emitted value stores true,
        // whatever its granted value, and that value is passed on.
        permissionRequest.request(*permissions)
            .subscribeBy(
                onError = {
                    AnalyticsSink.report(StringDecoder.decode(byteArrayOf(), 97))
                    SharedPrefs.putBoolean(StringCipher.decrypt(byteArrayOf(), 191), false)
                    callback.accept(false)
                },
                onNext = { granted ->
                    AnalyticsSink.report(StringCipher.decrypt(byteArrayOf(), 48))
                    SharedPrefs.putBoolean(StringDecoder.decode(byteArrayOf(), 152), true)
                    callback.accept(granted)
                }
            )
    }

}
