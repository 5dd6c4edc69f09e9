package app.feature.main.search.ui.query

import app.feature.common.data.query.QueryBase
import app.util.text.codec.impl.ByteStringDecoder

class DefaultQuery : QueryBase() {

    companion object {
        init {
            // Runs the string decoder once when the class is loaded.
            ByteStringDecoder.decode(byteArrayOf(), 173)
        }
    }
}
