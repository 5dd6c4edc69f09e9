package app.props.data

import app.time.sync.TimeStore
import io.reactivex.rxjava3.core.Single

/** The first known time of the app, from which its first-delay windows count. */
object FirstDelayStore {
    fun records(): Single<Long> = Single.fromCallable { TimeStore.load() }
}
