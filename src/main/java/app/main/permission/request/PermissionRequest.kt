package app.main.permission.request

import androidx.fragment.app.FragmentActivity
import app.auth.flow.PermissionRequester

/** Asks for the storage permission; [callback] gets whether it was granted. */
fun FragmentActivity.requestPermission(callback: (Boolean) -> Unit) = PermissionRequester.requestPermission(this, callback)
