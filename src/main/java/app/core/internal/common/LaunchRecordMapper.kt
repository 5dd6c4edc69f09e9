/*
 * Rx function suited to flatMapCompletable: for a stored time of -1 it returns a Completable that
 * writes the current time under key; any other value gives a Completable that does nothing.
 */
package app.core.internal.common

import app.base.lib.common.storage.prefs.SharedPrefs
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

/**
 * 记下首次启动的时间：读到的记录为 -1（还没有）时写入当前时间
 */
class LaunchRecordMapper(private val key: String) : Function<Long, CompletableSource> {

    /**
     * fromAction defers the write until subscription.
     */
    override fun apply(time: Long): CompletableSource = Completable.fromAction {
        if (time == -1L) {
            SharedPrefs.putLong(key, System.currentTimeMillis())
        }
    }
}
