/*
 * A tab page titled by the base tag whose fragment comes from ARouter; loadFragment defers
 * createFragment into an Observable.
 */
package com.tz.gg.kits.newtab.config

import androidx.fragment.app.Fragment
import app.kits.tab.AbstractTabPage
import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.rxjava3.core.Observable

/**
 * 一个主页标签：类型 [type]，标题即 [tag]（默认 [defaultTitle]），页面为路由 [route] 的 Fragment；
 * 路由为空或其页面不在时，标签显示空的页面
 */
abstract class TabConfig(
    override val type: Int,
    private val defaultTitle: String,
    val route: String = "",
    override val index: Int = 0,
    private val page: AbstractTabPage? = null
) : AbstractTabPage() {

    /**
     * Uses the concrete subclass's simple name, so subclasses with distinct names get distinct
     * tags.
     */
    override val tabTag: String
        get() = javaClass.simpleName

    var title: String
        get() = tag
        set(value) {
            tag = value
        }

    fun defaultTitle(): String = defaultTitle

    open fun isDarkTheme(): Boolean = false

    /** 标签被选中：由本标签的页面（app/menu/items）上报，没有时上报一次标签 */
    open fun onSelected() = page?.register() ?: register()

    /**
     * An empty route, a null navigation result or a target that is not a Fragment each yield a
     * blank Fragment.
     */
    override fun createFragment(): Fragment =
        (if (route.isEmpty()) null else ARouter.getInstance().build(route).navigation() as? Fragment) ?: Fragment()

    /**
     * fromCallable builds the fragment on subscription, once per subscriber, on the subscribing
     * thread.
     */
    override fun loadFragment(): Observable<Fragment> = Observable.fromCallable { createFragment() }
}
