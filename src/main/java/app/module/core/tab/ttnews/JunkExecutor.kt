/*
 * build gives an RxJava Observable, so the Fragment reaches a subscriber rather than being
 * returned directly.
 */
package app.module.core.tab.ttnews

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable

/**
 * 头条新闻卡片的构建器：绑定到页面后构建出新闻 Fragment
 */
interface JunkExecutor {
    fun attach(owner: LifecycleOwner)

    fun build(): Observable<Fragment>
}
