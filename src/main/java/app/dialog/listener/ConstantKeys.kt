package app.dialog.listener

import app.core.text.TextDecoder

class ConstantKeys {
    companion object {
        @JvmField
        val NONE: ConstantKeys? = null

        // Decodes once when the class is loaded; the result is not kept
        init {
            TextDecoder.decode(byteArrayOf(), 229)
        }
    }
}
