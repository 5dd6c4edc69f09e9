package app.ui.config

/**
 * 对话框的默认配置
 */
object DialogConfig {
    // 默认无内容布局：内容由 inflateBinding 创建
    fun defaultContentLayout(): Int = 0
}
