package app.kits.tab.router

import o0oooO0o.o0oooO0o.oO0ooO0o.oO0ooO0o.OOOO0O0.oO0ooO0o

object ClickHelper{
    fun<T> resolve(route:String):T?{
        return oO0ooO0o.OOOO0O0().oO0ooO0o(route).navigation() as? T
    }
}
