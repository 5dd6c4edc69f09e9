/*
 * isEnabled suspends, so ModuleRegistry calls it from inside a coroutine.
 */
package ads.guard

/** 一个上报模块：它的类型，以及某次上报是否交给它 */
interface Module {
    fun getType(): String

    suspend fun isEnabled(descriptor: Descriptor): Boolean
}
