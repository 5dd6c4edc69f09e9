/*
 * Describes one tab page. Subclasses supply its type, index and tabTag, and two ways to build its
 * Fragment: createFragment returns one directly, and loadFragment emits one through an Observable.
 * newFragment and fragmentFactory expose both ways to a pre-render step.
 */
package app.kits.tab

import androidx.fragment.app.Fragment
import app.core.internal.common.AnalyticsSink as TabEventTracker
import io.reactivex.rxjava3.core.Observable

abstract class AbstractTabPage {
    @JvmField
    var tag: String = ""

    /**
     * 返回fragment
     */
    abstract fun createFragment(): Fragment?
    abstract val type: Int

    @JvmField
    var fragment: Fragment? = null
    abstract val tabTag: String

    /**
     * Reads tabTag once, builds params from it, stores tabTag in params again under a second key,
     * and then passes the tracker and params to oo0O0ooO.
     */
    open fun register() {
        val tag = tabTag
        val params = o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oOOoOOoO(byteArrayOf(), 47, tag)
        params.put(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 112), tag)
        val tracker = TabEventTracker
        o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oo0O0ooO(byteArrayOf(), 16, tracker, params)
    }

    abstract val index: Int

    abstract fun loadFragment(): Observable<Fragment>

    open val isRetainable: Boolean
        get() = true
    open val isPreload: Boolean
        get() = true

    /** 预渲染时的页面：[createFragment] 的结果 */
    fun newFragment(): Fragment? = createFragment()

    /** 预渲染时的另一来源：[loadFragment] 给出的第一个页面 */
    fun fragmentFactory(): Factory? = Factory { loadFragment().blockingFirst() }

    /**
     * create runs loadFragment only when it is called. It blocks the calling thread until the
     * first Fragment arrives, and blockingFirst throws if the Observable completes empty.
     */
    fun interface Factory {
        fun create(): Fragment?
    }
}
