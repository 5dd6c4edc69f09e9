package app.mine.model

data class ApkInfo(
    val type: Int,
    val name: String,
    val path: String
)
