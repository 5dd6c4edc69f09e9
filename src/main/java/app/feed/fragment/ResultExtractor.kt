/*
 * Rx mapping function: casts its input to FragmentProvider and returns provide(); any other input
 * throws ClassCastException.
 */
package app.feed.fragment

import io.reactivex.rxjava3.functions.Function

import app.kits.tab.target.event.FragmentProvider

object ResultExtractor: Function<Any, Any>{
    override fun apply(o: Any): Any {
        val provider: FragmentProvider = o as FragmentProvider
        return provider.provide()
    }
}
