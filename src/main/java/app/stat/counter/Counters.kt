package app.stat.counter

import app.data.store.KotlinRuntime
import io.reactivex.rxjava3.core.Single

/** The app's counters, kept in the shared key-value store. */
object Counters {

    fun store(): Store = Store

    object Store {
        fun queryCount(key: String): Single<Int> = KotlinRuntime.getInstance().getInt(key, 0)

        fun queryTotal(key: String, defaultValue: Int): Single<Int> = KotlinRuntime.getInstance().getInt(key, defaultValue)
    }
}
