/*
 * Companion extensions send DEBUG or ERROR level, tag and message, with no throwable, to
 * ForwardingLogger's shared instance.
 */
package app.log.ext

import android.util.Log
import app.log.ForwardingLogger
import app.log.LogHelper

fun LogHelper.Companion.logD(tag: String, message: String) =
    ForwardingLogger.instance.log(Log.DEBUG, tag, message, null)

fun LogHelper.Companion.logE(tag: String, message: String) =
    ForwardingLogger.instance.log(Log.ERROR, tag, message, null)
