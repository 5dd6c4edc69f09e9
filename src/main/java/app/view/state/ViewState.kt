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

    // Only a marker value is parcelled; the fields are not written.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val value = 1
        parcel.writeInt(value)
    }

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
                parcel.readInt()
                val state = ViewState()
                return state
            }
        }
    }
}
