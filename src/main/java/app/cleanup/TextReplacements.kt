/*
 * resolve returns its argument as given, with no substitution.
 */
package app.cleanup

/** 配置文字里的替换：配置的广告位名不带要替换的部分，原样使用 */
object TextReplacements {
    fun resolve(text: String): String = text
}
