package app.feed.fragment

import io.reactivex.rxjava3.functions.Function as ooOoO0o0

import app.kits.tab.target.event.FragmentProvider

object ResultExtractor: ooOoO0o0<Any, Any>{
    override fun apply(o: Any): Any {
        val provider: FragmentProvider = o as FragmentProvider
        return provider.provide()
    }
}
