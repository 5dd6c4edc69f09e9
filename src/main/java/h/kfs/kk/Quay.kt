/*
 * Hosts a web drawing surface and links its callbacks to ad and analytics code. onCreate opens a
 * WbWebDraw with a WebDrawCallback, and the drawer then calls back into it. The callbacks close
 * the activity, show a splash ad and report its outcome through returnAdResult, check whether an
 * ad key exists, lay out or clear the WebView, and forward events to AnalyticsSink. View clearing
 * and WebView tasks run through TaskRunner.
 */
package h.kfs.kk

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import com.libVigame.draw.WbWebDraw
import concurrent.exec.pool.main.ui.TaskRunner
import app.media.track.ResultCallback
import ad.loader.banner.AdManager
import app.ad.api.loader.base.AdConfigManager as AdLoaderApi
import ad.display.model.AdResult
import core.base.framework.kit.ui.activity.BaseActivity
import app.base.log.LogFacade
import core.text.codec.cipher.reader.TextDecoder
import core.text.format.builder.LabelAppender
import core.web.play.R
import app.h5.play.task.AdLayoutTask
import app.h5.play.task.WebViewClearTask
import app.core.internal.common.AnalyticsSink
import core.widget.view.group.ext.clear.releaseViews
import app.sdk.base.lib.ui.HostActivity
import platform.strings.StringDecoder

class Quay : BaseActivity() {

    override fun onCleanup() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val draw = WbWebDraw(this)
        // The callback keeps both this activity and the drawer, so ad results go back to the same
        // drawer instance that opened the page.
        draw.openWebDraw(this, false, WebDrawCallback(this, draw))
    }

    class WebDrawCallback(
        val activity: HostActivity,
        val draw: WbWebDraw
    ) : WbWebDraw.oO0ooO0o {
        var container: ViewGroup? = null
        var currentUrl = ""

        /**
         * A new logger is looked up through LogFacade.forTag on every access rather than cached.
         */
        val logger: LogFacade.Logger
            get() {
                val l = LogFacade.forTag(StringDecoder.decode(byteArrayOf(), 62))
                return l
            }

        override fun OOOO0O0() {
            logger.log(StringDecoder.decode(byteArrayOf(), 188))
            // finish only runs when the host is an Activity; otherwise this callback only logs.
            if (activity is Activity) {
                activity.finish()
            }
        }

        override fun o00o0oOO(adType: String?) {
            logger.log(TextDecoder.decode(byteArrayOf(), 143) + adType + "")
            val adKeyList = AdLoaderApi.get().keyList
            var type = ""
            // A null adType is treated as an empty string, and type stays empty when the key list
            // is null or has no matching key.
            val s = adType ?: ""
            val adKey = adKeyList?.findKey(s, 0)
            if (adKey != null) type = adKey.type ?: ""
            AdManager.get().showSplash(
                s,
                activity,
                activity,
                object : ResultCallback<Any?> {
                    override fun accept(t: Any?) {
                        val r: AdResult<*> = t as AdResult<*>
                        // inline label bytes are XOR-chained, decoded from the last index down
                        val bytes = byteArrayOf()
                        for (index in 5 downTo 1) {
                            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                        }
                        bytes[0] = (177 xor bytes[0].toInt()).toByte()
                        logger.log(
                            StringBuilder().append(String(bytes, Charsets.UTF_8))
                                .append(StringDecoder.decode(byteArrayOf(), 249)).append(r).toString()
                        )
                        // Ordinal 6 sends code 0 and ordinal 7 sends code 1 to the drawer,
                        // together with the resolved type and the ad type string; every other
                        // status is only logged.
                        when (r.status.ordinal) {
                            6 -> {
                                draw.returnAdResult(type, 0, s)
                            }

                            7 -> {
                                draw.returnAdResult(type, 1, s)
                            }

                            else -> {}
                        }
                    }
                })
        }

        override fun o0oooO0o(adType: String?) {
            logger.log(TextDecoder.decode(byteArrayOf(), 177) + adType + "]")
            // The field is cleared before the old group is handed off, so later calls see no
            // container while the background task releases and removes its views.
            val old = container
            container = null
            TaskRunner.instance.execute(ViewClearer(old))
        }

        override fun oO00ooOo(adType: String?) =
            adType.orEmpty().let{
                logger.log(StringDecoder.decode(byteArrayOf(), 91) + adType +"]")
                // Yields true only when the key list exists and has a key for the given type, with
                // null treated as empty.
                AdLoaderApi.get().keyList?.findKey(it, 0) != null
            }



        override fun o0OOoOo0(
            url: String?,
            offsetX: Int,
            offsetY: Int,
            width: Int,
            height: Int
        ) {
            val builder = StringBuilder()
            LabelAppender.appendText(byteArrayOf(), 127, builder, url)
            LabelAppender.appendInt(byteArrayOf(), 156, builder, offsetX)
            LabelAppender.appendIntField(byteArrayOf(), 217, builder, offsetY)
            LabelAppender.appendInt(byteArrayOf(), 52, builder, width)
            logger.log(builder.append(TextDecoder.decode(byteArrayOf(), 165)).append(height).append(')').toString())
            // A null or empty url falls back to a built-in string, so currentUrl is never left
            // empty by this call.
            currentUrl = url?.takeIf { it.isNotEmpty() } ?: run {
                // fallback bytes are XOR-chained, decoded from the last index down
                val bytes = byteArrayOf()
                for (index in bytes.size - 1 downTo 1) {
                    bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                }
                bytes[0] = (70 xor bytes[0].toInt()).toByte()
                String(bytes, Charsets.UTF_8)
            }

            // This local container hides the field of the same name; it is found by id, only its
            // first WebView child is used, and with no WebView nothing is scheduled.
            val container =
                activity.findViewById<FrameLayout>(R.id.webViewContainer)
            ((0 until container.childCount).map { container.getChildAt(it) }
                .firstOrNull { it is WebView } as? WebView)?.let { webView ->
                TaskRunner.instance.execute(run {
                    // Offsets of zero on both axes select clearing the WebView, and any nonzero
                    // offset builds a layout task with Y passed before X; for example (0,0)
                    // clears, while X=0, Y=10 lays out.
                    if (offsetY == 0 && offsetX == 0) {
                        logger.info(StringDecoder.decode(byteArrayOf(), 154))
                        WebViewClearTask(webView)
                    } else {
                        AdLayoutTask(this@WebDrawCallback, webView.context, webView, offsetY, offsetX)
                    }

                })

            }
        }

        override fun oO0ooO0o(type: String?, map: MutableMap<String, String>?) {
            val builder = StringBuilder()
            LabelAppender.appendTextField(byteArrayOf(), 229, builder, type)
            logger.log(builder.append(TextDecoder.decode(byteArrayOf(), 152)).append(map?.size).append(')').toString())
            // Only a non-empty type is reported, and a null map is sent as an empty map.
            type.orEmpty().takeIf { it.isNotEmpty() }?.let { AnalyticsSink.report(it, map.orEmpty()) }
        }

        /**
         * Views are released before they are removed from the group; a null group makes the task
         * do nothing.
         */
        private class ViewClearer(private val group: ViewGroup?) : Runnable {
            override fun run() {
                group?.releaseViews()
                group?.removeAllViews()
            }
        }
    }
}
