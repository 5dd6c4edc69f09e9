package com.mc.cpyr.lib_common.marquee.model

/** A marquee message that carries its own text. */
interface JunkExecutor {
    val text: CharSequence?
}
