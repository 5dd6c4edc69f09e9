package app.ads.network

/** The `data` object of a list answer: its result under "res" and the version ([CacheEntry]). */
typealias AdConfig<T> = CacheEntry<T>
