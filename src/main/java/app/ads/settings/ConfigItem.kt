/*
 * Entries nest through values, so a host entry can hold its own key-value children.
 */
package app.ads.settings

/**
 * 调试台列出的一项配置：键值，或地址、端口、名称及其下的各项
 */
class ConfigItem {
    var key: String = ""
    var value: String = ""
    var host: String? = null
    var port: Int = 0
    var name: String? = null
    var values: List<ConfigItem>? = null
}
