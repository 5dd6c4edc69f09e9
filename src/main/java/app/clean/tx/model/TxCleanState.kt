package app.clean.tx.model

import app.model2.ScanItem

/** What the user checked on the WeChat/QQ clean page and its size. */
class TxCleanState {
    var selectedSize = 0L
    var items: MutableList<ScanItem>? = ArrayList()
}
