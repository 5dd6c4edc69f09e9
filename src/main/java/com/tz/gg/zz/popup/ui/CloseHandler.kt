package com.tz.gg.zz.popup.ui

/** A page with skip/close buttons. */
interface CloseHandler {
    fun onCloseClick()
}
