package app.core.remote

/** The key-value store the plan is saved to, under the name the plan presenter gives it. */
typealias RemoteStorage = com.basekit.android.data.rx.KvStore
