/*
 * ViewModel that handles taps on a list of tool entries. A tap first clears the entry's marker,
 * saves the pending list through the repository's dao with a timestamp, and posts the tapped
 * position. It then logs an event and picks an action from the entry's type. Types 0 to 3 check a
 * flag on the cached ad config and either fire an action or show a toast. Types 4 and 5 log an
 * event with parameters and then navigate.
 */
package app.main.feature.tools.action

import android.content.Context
import android.content.Intent

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.pipe.h5.H5Play

import java.util.Date

import app.mine.model.ApkDetail
import app.mine.model.Playlist as ActionSnapshot
import app.main.feature.tools.data.ActionRepository
import app.util.log2.DebugLog
import app.media.track.ResultCallback
import app.ui.base.binding.BaseViewModel
import app.toast.postToast
import app.nav.ext.NavigationKt
import app.core.internal.common.EventLogger
import app.onlineconfig.AppSession
import com.alibaba.android.arouter.launcher.ARouter
import app.strings.decode.impl.text.StringDecoder
import app.strings.calls.impl.DecodingHelper
import support.text.ByteStringDecoder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.lifecycle.MutableLiveData

class JunkExecutor(
    val holder: ActionRepository
) : BaseViewModel() {
    /**
     * This is the list stored as a snapshot when a marker is cleared; if it is null, nothing is
     * saved but the position is still posted.
     */
    var pending: List<ApkDetail>? = null
    val listData: MutableLiveData<List<Any>> = MutableLiveData<List<Any>>()
    /**
     * Receives the tapped position only when that entry had a marker to clear.
     */
    val countData: MutableLiveData<Int> = MutableLiveData<Int>()
    val status: ResultCallback<AdStatus?> = StatusListener

    /**
     * A single shared instance that logs every status; it sends an extra tracking event only for a
     * non-null status whose ordinal is 3.
     */
    object StatusListener : ResultCallback<AdStatus?> {
        override fun accept(s: AdStatus?) {
            DebugLog.log(StringDecoder.decode(byteArrayOf(), 142),
                ByteStringDecoder.decode(byteArrayOf(), 150) + s)
            if (s!=null && s.ordinal == 3) {
                EventLogger.track(StringDecoder.decode(byteArrayOf(), 61))
            }
        }

    }

    fun onItemClick(context: Context, pos: Int, info: ApkDetail) {

        // clear the item's marker, store the current list and report the position
        if (info.sortOrder!=FLAG_NONE || info.label.length>FLAG_NONE) {
            info.sortOrder = FLAG_NONE
            info.label = ""
            pending?.let{
                // The snapshot is stamped with the current epoch time in milliseconds.
                holder.dao.save(ActionSnapshot(it, Date().time))
            }

            // postValue hands the value to observers on the main thread later, so observers may
            // see it after this method returns.
            countData.postValue(pos)
        }
        // Types outside 0 to 5 match no branch, so only the marker handling above takes effect.
        when (info.type) {
            0 -> {
                EventLogger.track(StringDecoder.decode(byteArrayOf(), 106))

                // A missing session cache or ad config leaves h null, and null falls through to
                // the toast below.
                val config = AppSession.instance.cache?.adConfig
                val h : Boolean? = config?.hasMainEntry()
                // The null check comes first, so h!! here cannot throw.
                if (h!=null && h!!) {

                    // This broadcast goes only to receivers registered in this process.
                    LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(ByteStringDecoder.decode(byteArrayOf(), 111)))

                } else {
                    postToast(ByteStringDecoder.decode(byteArrayOf(), 67))
                }
            }
            1 -> {
                EventLogger.track(StringDecoder.decode(byteArrayOf(), 237))
                val config = AppSession.instance.cache?.adConfig
                val h = config?.hasTarot()
                if (h!=null && h!!) {

                    LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(StringDecoder.decode(byteArrayOf(), 206)))
                } else {
                    postToast(StringDecoder.decode(byteArrayOf(), 119))
                }
            }
            2 -> {
                EventLogger.track(ByteStringDecoder.decode(byteArrayOf(), 242))
                val config = AppSession.instance.cache?.adConfig
                val h = config?.hasPhone()
                if (h!=null && h!!) {
                    // canPlay runs only if the routed object is an H5Play; any other result, or
                    // null, is ignored.
                    ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 204)).navigation().let{
                        (it as? H5Play)?.canPlay(context)}
                } else {
                    postToast(ByteStringDecoder.decode(byteArrayOf(), 211))
                }
            }
            3 -> {
                EventLogger.track(ByteStringDecoder.decode(byteArrayOf(), 11))
                val config = AppSession.instance.cache?.adConfig
                val h = config?.hasLottery()



                if (h!=null && h!!) {
                    LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(ByteStringDecoder.decode(byteArrayOf(), 110)))
                } else {
                    postToast(StringDecoder.decode(byteArrayOf(), 184))
                }
            }
            4 -> {
                val value = StringDecoder.decode(byteArrayOf(), 8)
                // The same decoded value is passed to the param builder and also stored under a
                // second key before tracking.
                val params = DecodingHelper.createParams(byteArrayOf(), 155, value)
                params.put(ByteStringDecoder.decode(byteArrayOf(), 232), value)
                DecodingHelper.trackWithParams(byteArrayOf(), 219, EventLogger, params)
                NavigationKt.navigate(context, StringDecoder.decode(byteArrayOf(), 78),
                    ByteStringDecoder.decode(byteArrayOf(), 161))

            }
            5 -> {
                val value = StringDecoder.decode(byteArrayOf(), 158)
                val params = DecodingHelper.buildParams(byteArrayOf(), 124, value)
                params.put(ByteStringDecoder.decode(byteArrayOf(), 75), value)
                DecodingHelper.trackWithParams(byteArrayOf(), 175, EventLogger, params)
                NavigationKt.navigate(context, ByteStringDecoder.decode(byteArrayOf(), 243),
                    StringDecoder.decode(byteArrayOf(), 172))
            }
        }
    }
    companion object {

        /**
         * Zero here means both a cleared sortOrder and the label length threshold.
         */
        const val FLAG_NONE=0

        init {
            // decoded once when the class is loaded; the result is not used
            ByteStringDecoder.decode(byteArrayOf(), 145)
        }
    }
}
