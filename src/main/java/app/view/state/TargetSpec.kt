package app.view.state

class TargetSpec(val kind: String, val value: String) {
    var title: String = ""
    var subtitle: String = ""
    var label: String = ""
    var summary: String = ""
    var footer: String = ""

    fun matchesKind(kindValue: Int): Boolean = resolveKind() == kindValue

    fun resolveKind(): Int = when (kind) {
        util.text.StringDecryptor.decrypt(byteArrayOf(), 27) -> 1
        core.Settings2.DownloadHost.JunkExecutor.ByteStringDecoder.StringDecoder.decode(byteArrayOf(), 61) -> 2
        else -> 0
    }
}
