package app.core.common.callback

import app.media.track.ProgressCallback
import app.media.track.ResultCallback

/** The scene pages' result callback. */
typealias ConfirmCallback<T> = ResultCallback<T>

/** A task list's progress callback with untyped values (total, index, finished). */
typealias Callback2 = ProgressCallback<Any?, Any?, Any?>
