/*
 * A singleton fragment factory that hands each request to another factory stored in its held
 * value. Until one is stored, readiness checks answer false and creation returns null, and each
 * case logs an error through AppLogTag.
 */
package app.log.fragment

import androidx.fragment.app.Fragment
import app.model.store.local.ValueHolder
import app.media.track.ResultCallback

class DefaultFragmentFactory private constructor() : ValueHolder<FragmentFactory>(), FragmentFactory {
    override fun checkReady(callback: ResultCallback<Boolean>) {
        AppLogTag.info(
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 171),
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 56)
        )
        // Reading value once into a local lets Kotlin smart-cast it. The null check and the call
        // then use the same factory even if value is reassigned meanwhile.
        val fragmentFactory = value
        if (fragmentFactory == null) {
            AppLogTag.error(
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 218),
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 249)
            )
            // With no delegate, the callback still gets an answer: not ready.
            callback.accept(false)
        } else {
            fragmentFactory.checkReady(callback)
        }
    }


    override fun createFragment(command: Int, params: String): Fragment? {
        AppLogTag.info(
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 54),
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 237) + command
        )
        val fragmentFactory = value
        if (fragmentFactory == null) {
            AppLogTag.error(
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 232),
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 171)
            )
            return null
        }
        return fragmentFactory.createFragment(command, params)
    }

    companion object {

        @get:JvmName("lazyInstance")
        private  val instance:DefaultFragmentFactory by lazy {
            DefaultFragmentFactory()
        }

        @JvmStatic
        fun getInstance(): DefaultFragmentFactory {
            return instance
        }
    }
}
