package app.cache.room.dao

import app.model.profile.Snapshot

fun interface SnapshotLoader {
    /**
     * Loads the snapshot for the given key.
     */
    fun load(key: String): Snapshot?
}
