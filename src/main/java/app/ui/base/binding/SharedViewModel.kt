package app.ui.base.binding

import app.cache.Absent
import oooo0000.o0OO0oOO.oOo0oo0o_2
import ooOO0O0.oO0ooO0o.oO0ooO0o.o00o0oOO.OOOO0O0

abstract class SharedViewModel : BaseViewModel() {

    /**
     * 关闭
     */
    val closeEvent = oOo0oo0o_2<Boolean>()

    /**
     * 执行动作
     */
    val actionEvent = oOo0oo0o_2<Absent>()

    val dataLazy by lazy { OOOO0O0.ooOOo0Oo(this) }
}
