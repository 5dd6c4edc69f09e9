package com.popup.core.dialog.result

import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable

/** The provider a feed card's route leads to: shows its dialog and gives the dialog's result. */
interface AdNavProvider {
    val tag: String

    fun createDialog(manager: FragmentManager, tag: String): Observable<Int>
}
