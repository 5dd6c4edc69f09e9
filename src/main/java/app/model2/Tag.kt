/*
 * A named tag with an action; title and key return name, while selected and healthy mirror
 * enabled, which setting selected also changes.
 */
package app.model2

data class Tag(

        /** 标签文案 */
        val name: String,

        /** 标签是否可用 */
        var enabled: Boolean,

        /** 标签操作 */
        var action: () -> Unit

) {
    val title: String get() = name

    val key: String get() = name

    /** 是否选中（选中的标签即可用的那个） */
    var selected: Boolean
        get() = enabled
        set(value) { enabled = value }

    val healthy: Boolean get() = enabled
}
