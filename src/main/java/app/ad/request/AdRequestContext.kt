/*
 * One lazily created instance shares this subject.
 */
package app.ad.request

import app.media.track.KeyValuePair
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * 广告 SDK 的状态：初始化时经 [keys] 发出结果（code 与说明）
 */
class AdRequestContext private constructor() {

    /**
     * A BehaviorSubject replays its latest value, so late subscribers still see the init result.
     */
    val keys: BehaviorSubject<KeyValuePair<Any>> = BehaviorSubject.create()

    companion object {
        private val context by lazy { AdRequestContext() }

        @JvmStatic
        fun getInstance(): AdRequestContext = context
    }
}
