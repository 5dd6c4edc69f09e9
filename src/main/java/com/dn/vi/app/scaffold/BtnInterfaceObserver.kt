/*
 * Int-valued result observer, where 0 is what callers get when the tag is already shown. The
 * constructor that takes an owner ties disposal to that owner's ON_DESTROY.
 */
package com.dn.vi.app.scaffold

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleEventObserver

class BtnInterfaceObserver : ReactiveFragmentResultObserver<Int> {

    constructor()

    constructor(lifecycleOwner: LifecycleOwner) {
        // Dispose automatically once the owner is destroyed
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { source, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                dispose()
            }
        })
    }

    override fun defaultValue(): Int {
        return 0
    }

    /**
     * Btn and dispatch are interchangeable, since both forward straight to emit.
     */
    fun Btn(value: Int) = emit(value)

    fun dispatch(value: Int) = emit(value)


}
