package runtime.shared

/**
 * 接口适配选项
 */
enum class AdapterOptions { DEFAULT }
