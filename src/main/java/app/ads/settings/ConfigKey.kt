package app.ads.settings

/**
 * 在线配置字段的短键；[AdConfig] 按它给出 json 中的字段名
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class ConfigKey(val value: String)
