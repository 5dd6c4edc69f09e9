/*
 * Plain record of an entry's type, name and path, plus a mutable avatar.
 */
package app.mine.model

data class ApkInfo(
    val type: Int,
    val name: String,
    val path: String
) {
    /** 头像地址（资料行） */
    var avatar: String = ""
}
