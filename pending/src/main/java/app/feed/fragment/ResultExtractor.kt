package app.feed.fragment

import o0OO0oOO.oO0ooO0o.oO0ooO0o.o0OOoOo0.ooOoO0o0

import app.kits.tab.target.event.FragmentProvider

object ResultExtractor: ooOoO0o0<Any, Any>{
    override fun apply(o: Any): Any {
        val provider: FragmentProvider = o as FragmentProvider
        return provider.provide()
    }
}
