package app.feed.fragment

import androidx.fragment.app.Fragment

import o0OO0oOO.oO0ooO0o.oO0ooO0o.o0OOoOo0.o00o0oOO

import app.ads.settings.ResponseInfo

//注入
object FragmentFactories {
    @JvmField
    var factories: o00o0oOO<Int, FragmentParams, Fragment>? = null
    class FragmentParams(
        val request: ResponseInfo,
        val showTitle: Boolean,
        val loop: Boolean
    ) {
        @JvmField
        var preload = false
    }
}
