// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package lib.guard.reflect.impl


object Reflector {
    @JvmStatic fun callByName(b: ByteArray, k: Int, v: Any?): Any? = (v as? androidx.recyclerview.widget.RecyclerView)?.adapter
    @JvmStatic fun invokeByName(b: ByteArray, k: Int, v: Any?): Any? = (v as? androidx.recyclerview.widget.RecyclerView)?.adapter
}
