/*
 * Concrete StateRecord that passes all four fields to the parent's secondary constructor and adds
 * an (id, enabled) shortcut.
 */
package app.cache.model

import android.annotation.SuppressLint

@SuppressLint("ParcelCreator")
class DefaultStateRecord(
	type: Int,
	updateTime: Long = 0L,
	resumeAllowed: Boolean = false,
	inAppCache: Boolean = false,
) : StateRecord(
	type = type,
	updateTime = updateTime,
	resumeAllowed = resumeAllowed,
	inAppCache = inAppCache
) {
	/**
	 * enabled becomes resumeAllowed with updateTime 0; inAppCache keeps its default false.
	 */
	constructor(id: Int, enabled: Boolean) : this(id, 0L, enabled)
}
