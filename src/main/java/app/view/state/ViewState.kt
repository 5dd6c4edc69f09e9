/*
 * Holds the display data for one item in mutable fields and moves it across an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must keep the same field order, starting with one
 * marker int. A state rebuilt from a parcel always has handle and bundleRef null, because only
 * in-memory instances carry them.
 */
package app.view.state

import android.os.Parcel
import android.os.Parcelable
import app.media.track.ResultCallback as ValueHolder

class ViewState : Parcelable {

    var label: String = core.Settings2.DownloadHost.JunkExecutor.ByteStringDecoder.StringDecoder.decode(byteArrayOf(), 190)
    var type: Int = 0
    var enabled: Boolean = false
    var badge: String? = null
    var url: String? = null
    var name: String? = null
    var description: String? = null
    var tags: List<String>? = null
    var extra: String? = null
    var icon: String? = null
    var code: String? = null
    @Transient
    @JvmField
    var handle: app.client.base.common.resource.handle.ResourceHandle? = null
    @Transient
    var bundleRef: ValueHolder<in ViewBundle>? = null

    constructor()

    override fun describeContents(): Int = 0

    // A marker value, then the fields; the handle and the bundle reference are not parcelled.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val value = 1
        parcel.writeInt(value)
        parcel.writeString(label)
        parcel.writeInt(type)
        // Stores the boolean as the int 1 or 0. The reader treats any non-zero value as true.
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeString(badge)
        parcel.writeString(url)
        parcel.writeString(name)
        parcel.writeString(description)
        // A null list is written so that createStringArrayList reads it back as null rather than
        // as an empty list.
        parcel.writeStringList(tags)
        parcel.writeString(extra)
        parcel.writeString(icon)
        parcel.writeString(code)
    }

    /**
     * Prints type, badge, url, name, description, tags and extra between decoded labels. It leaves
     * out label, enabled, icon and code. Null fields appear as the text null.
     */
    override fun toString(): String {
        return util.text.StringDecryptor.decrypt(byteArrayOf(), 23) +
                type +
                util.text.StringDecryptor.decrypt(byteArrayOf(), 32) +
                badge +
                util.text.StringDecryptor.decrypt(byteArrayOf(), 129) +
                url +
                util.text.StringDecryptor.decrypt(byteArrayOf(), 46) +
                name +
                core.Settings2.DownloadHost.JunkExecutor.ByteStringDecoder.StringDecoder.decode(byteArrayOf(), 183) +
                description +
                util.text.StringDecryptor.decrypt(byteArrayOf(), 45) +
                tags +
                core.Settings2.DownloadHost.JunkExecutor.ByteStringDecoder.StringDecoder.decode(byteArrayOf(), 26) +
                extra +
                ")"
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ViewState> = object : Parcelable.Creator<ViewState> {

            override fun newArray(size: Int): Array<ViewState?> = Array(size) { null }

            override fun createFromParcel(parcel: Parcel): ViewState {
                // Discards the leading marker int. Skipping this read would shift every later read
                // by one int and misassign all the fields.
                parcel.readInt()
                val state = ViewState()
                state.label = parcel.readString()
                state.type = parcel.readInt()
                state.enabled = parcel.readInt() != 0
                state.badge = parcel.readString()
                state.url = parcel.readString()
                state.name = parcel.readString()
                state.description = parcel.readString()
                state.tags = parcel.createStringArrayList()
                state.extra = parcel.readString()
                state.icon = parcel.readString()
                state.code = parcel.readString()
                return state
            }
        }
    }
}
