/*
 * String-valued result observer whose defaultValue returns an empty string.
 */
package com.dn.vi.app.scaffold

class BtnStringInterfaceObserver : ReactiveFragmentResultObserver<String>() {

    override fun defaultValue(): String {
        return ""
    }

}
