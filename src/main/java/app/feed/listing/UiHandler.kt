package app.feed.listing

import android.os.Handler
import android.os.Looper

/** Runs the listing pages' work on the main thread. */
val uiHandler = Handler(Looper.getMainLooper())
