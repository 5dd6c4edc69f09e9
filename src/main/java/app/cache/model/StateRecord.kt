/*
 * Stores a state entry that Gson maps through short JSON names and that is also Parcelable through
 * Parcelize. The secondary constructors set the fields. type and the two flags can't be changed
 * from outside the class, and the flags are read only through the is-prefixed getters.
 */
package app.cache.model

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

// The primary constructor is empty, so only a presence marker goes into the parcel.
@SuppressLint("ParcelCreator")
@Parcelize
open class StateRecord() : Parcelable {

	@SerializedName("t")
	var type: Int = 0
		private set

	@SerializedName("update")
	var updateTime: Long = 0L

	@SerializedName("ra")
	private var resumeAllowed: Boolean = false

	@SerializedName("iac")
	private var inAppCache: Boolean = false

	constructor(
		type: Int,
		updateTime: Long = 0L,
		resumeAllowed: Boolean = false,
		inAppCache: Boolean = false,
	) : this() {
		this.type = type
		this.updateTime = updateTime
		this.resumeAllowed = resumeAllowed
		this.inAppCache = inAppCache
	}

	/**
	 * enabled maps to resumeAllowed, which leaves updateTime at 0 and inAppCache at false.
	 */
	constructor(id: Int, enabled: Boolean) : this(id, 0L, enabled)

	val isResumeAllowed: Boolean
		get() = resumeAllowed

	val isInAppCache: Boolean
		get() = inAppCache

	/**
	 * The transient modifier keeps this out of Gson's JSON. iconRes reads back this same value.
	 */
	@Transient
	var extraState = 0

	/** The entry's icon resource. */
	val iconRes: Int
		get() = extraState

	/**
	 * This is transient as well, so Gson neither writes nor reads it.
	 */
	@Transient
	var transientFlag = false
}
