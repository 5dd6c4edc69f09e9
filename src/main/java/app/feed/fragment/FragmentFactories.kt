/*
 * Holds an injectable factory that turns an index plus FragmentParams into a Fragment; it is null
 * until assigned.
 */
package app.feed.fragment

import androidx.fragment.app.Fragment

import io.reactivex.rxjava3.functions.BiFunction

import app.ads.settings.ResponseInfo

//注入
object FragmentFactories {
    @JvmField
    var factories: BiFunction<Int, FragmentParams, Fragment>? = null
    class FragmentParams(
        val request: ResponseInfo,
        val showTitle: Boolean,
        val loop: Boolean
    ) {
        @JvmField
        var preload = false
    }
}
