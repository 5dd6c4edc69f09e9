package com.dn.vi.app.scaffold

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner as o0OO0oOO_2
import androidx.lifecycle.LifecycleEventObserver as o0o0O0O0_2

class BtnInterfaceObserver : ReactiveFragmentResultObserver<Int> {

    constructor()

    constructor(lifecycleOwner: o0OO0oOO_2) {
        // Dispose automatically once the owner is destroyed
        lifecycleOwner.lifecycle.addObserver(o0o0O0O0_2 { source, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                dispose()
            }
        })
    }

    override fun defaultValue(): Int {
        return 0
    }

    fun Btn(value: Int) = emit(value)

    fun dispatch(value: Int) = emit(value)


}
