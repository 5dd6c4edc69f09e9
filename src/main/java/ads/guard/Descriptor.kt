/*
 * toString joins type and extra with a colon; a null extra prints as "null".
 */
package ads.guard

/** 一次上报：类型与附带的数据 */
class Descriptor(val type: String) {
    var extra: Any? = null

    override fun toString(): String = "$type:$extra"
}
