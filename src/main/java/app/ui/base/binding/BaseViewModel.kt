package app.ui.base.binding

import app.cache.Absent
import o0oooO0o.oO0ooO0o.OOOO0O0.oO0ooO0o.oO0ooO0o.o0oooO0o.OOOO0O0.oO0ooO0o
import oooo0000.o0OO0oOO.oOo0oo0o_2

abstract class BaseViewModel : oO0ooO0o() {

    /**
     *关闭
     */
    val finishEvent = oOo0oo0o_2<Boolean>()

    /**
     * 加载事件
     */
    val loadingEvent = oOo0oo0o_2<Absent>()
}
