package app.clean.tx.data

/** A row of the WeChat/QQ clean list: the files of one category, their total size and check state. */
data class CleanListItem(
    var checked: Boolean,
    val title: String,
    val size: Long,
    val items: List<Any>,
    val level: Int
)
