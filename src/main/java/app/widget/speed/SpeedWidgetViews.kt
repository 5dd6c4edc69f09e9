/*
 * Builds the speed widget's RemoteViews from one value: formatted text, a progress bar scaled
 * against the largest value remembered in MMKV, and two buttons that broadcast stop and check
 * actions to OslibUtils. Any exception while building is printed and yields null, so callers must
 * handle null.
 */
package app.widget.speed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import app.auth.flow.TrafficMonitor
import app.cache.store.MmkvStore
import app.receiver.OslibUtils
import codec.StringDecoder
import net.qiandroiddk.rufctssonar.R

/**
 * 速度小部件视图构建器
 *
 * **功能**：
 * - 构建小部件的UI视图（RemoteViews）
 * - 设置进度条、速度文本、按钮点击事件
 *
 * **设计原则**：
 * - 使用 RemoteViews 构建远程视图
 * - 支持动态更新进度条和文本
 * - 设置按钮点击事件，启动对应的Receiver
 */
class SpeedWidgetViews {
    companion object {

        /**
         * Runs once when the companion is first used, before any builder call, and its result is
         * discarded.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 11)
        }

        /**
         * 构建小部件视图
         *
         * **功能**：
         * - 创建小部件的RemoteViews
         * - 设置进度条进度
         * - 设置速度文本
         * - 设置按钮点击事件
         *
         * @param context 上下文
         * @param value 速度值
         * @return RemoteViews，构建失败返回null
         */
        @JvmStatic
        fun buildViews(context: Context, value: Long): RemoteViews? {
            try {
                // 1. 创建RemoteViews，使用小部件布局
                val views = RemoteViews(
                    context.packageName,
                    R.layout.ag6
                )

                // 2. 格式化速度文本（显示流量和速度）
                var speed = TrafficMonitor.formatBytes(value) + " " + TrafficMonitor.formatSpeed(value)

                // 3. 设置速度文本
                views.setTextViewText(R.id.prs, speed)

                // 4. 取已保存的最大值与当前值中的较大者作为最大进度值，当前值更大时保存
                val maxProgressValue = Math.max(
                    MmkvStore.instance.mmkv.decodeLong(StringDecoder.decode(byteArrayOf(), 237), 0L),
                    value
                )
                // The check is true both for a new maximum and for a value equal to the stored
                // one, so an unchanged maximum is rewritten. A smaller value leaves storage
                // untouched.
                if (value >= maxProgressValue) {
                    MmkvStore.instance.mmkv.encode(StringDecoder.decode(byteArrayOf(), 33), maxProgressValue)
                }

                // 5. 设置进度条（当前进度/最大进度）
                val percent = (value * 1.0f / maxProgressValue * 100).toInt()
                views.setProgressBar(R.id.ju1, 100, percent, false)

                // 6. 设置按钮点击事件
                views.setOnClickPendingIntent(
                    R.id.xdg,
                    buildPendingIntent(
                        context,
                        OslibUtils.stopAction
                    )
                )
                views.setOnClickPendingIntent(
                    R.id.e2j,
                    buildPendingIntent(
                        context,
                        OslibUtils.checkAction
                    )
                )

                return views
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * 构建 PendingIntent（用于按钮点击）
         *
         * **功能**：
         * - 创建一个 PendingIntent，用于按钮点击事件
         * - 指定要启动的 Receiver 和 Action
         *
         * @param context 上下文
         * @param action Action 字符串（stopAction 或 checkAction）
         * @return PendingIntent
         */
        @JvmStatic
        fun build(context: Context, speedText: Long): RemoteViews? = buildViews(context, speedText)

        /**
         * Both buttons use request code 0. Their intents differ by action, so they still get
         * separate PendingIntents. FLAG_UPDATE_CURRENT refreshes an existing match.
         */
        @JvmStatic
        fun buildPendingIntent(context: Context, action: String): PendingIntent {
            // 1. 创建 Intent
            val intent = Intent(action)
            // 2. 指定目标 Receiver
            intent.setClass(context, OslibUtils::class.java)
            // 3. 获取广播 PendingIntent
            return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
    }


}
