package app.cleanup

/**
 * 流程配置里步骤的广告名，按原样作为广告位 id 使用
 */
object TextLookup {
    @JvmStatic
    fun decode(name: String): String = name
}
