package app.ads.settings

/** 配置字段在 JSON 里的键名 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY)
annotation class JsonKey(val value: String)
