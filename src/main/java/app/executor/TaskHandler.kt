package app.executor

import android.os.Handler
import android.os.Looper

/** Handler on the given looper that passes its messages to [callback]. */
class TaskHandler(callback: Handler.Callback, looper: Looper) : Handler(looper, callback)
