// Stand-in for a hidden-string decoder: decodes nothing, hands on to HiddenStrings.placeholder.
package o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o

import hidden.strings.HiddenStrings

object oO0ooO0o {
    @JvmStatic fun applyColorSpan(color: Int, s: android.text.Spannable, start: Int, end: Int, flags: Int) { s.setSpan(android.text.style.ForegroundColorSpan(color), start, end, flags) }
    @JvmStatic fun applyStyleSpan(style: Int, s: android.text.Spannable, start: Int, end: Int, flags: Int) { s.setSpan(android.text.style.StyleSpan(style), start, end, flags) }
    @JvmStatic fun o000(b: ByteArray, k: Int, s: StringBuilder, v: Any?): String = s.append(HiddenStrings.placeholder(b, k)).append(v).toString()
    @JvmStatic fun <V> o00o0oOO(b: ByteArray, k: Int, v: V): HashMap<String, V> = hashMapOf(HiddenStrings.placeholder(b, k) to v)
    @JvmStatic fun o00oO0o(b: ByteArray, k: Int, s: StringBuilder, v: Any?): StringBuilder = s.append(HiddenStrings.placeholder(b, k)).append(v)
    @JvmStatic fun o00oo0(b: ByteArray, k: Int, s: StringBuilder, v: Any?): StringBuilder = s.append(HiddenStrings.placeholder(b, k)).append(v)
    @JvmStatic fun o0OoOOo0(b: ByteArray, k: Int, s: StringBuilder): String = s.append(HiddenStrings.placeholder(b, k)).toString()
    @JvmStatic fun oO0O00o(b: ByteArray, k: Int, v: Any?): Any? = (v as? androidx.recyclerview.widget.RecyclerView)?.adapter
    @JvmStatic fun oOO00O00(b: ByteArray, k: Int, s: StringBuilder, v: Any?): StringBuilder = s.append(HiddenStrings.placeholder(b, k)).append(v)
    @JvmStatic fun oOO0OoO0(b: ByteArray, k: Int, v: Any?): StringBuilder = StringBuilder(HiddenStrings.placeholder(b, k))
    @JvmStatic fun oOO0oOO0(b: ByteArray, k: Int, s: StringBuilder): String = s.append(HiddenStrings.placeholder(b, k)).toString()
    @JvmStatic fun oOOOOooo(v: Any?): StringBuilder = StringBuilder().append(v)
    @JvmStatic fun oOOoO(b: ByteArray, k: Int, r: android.content.res.Resources): android.util.DisplayMetrics = r.displayMetrics
    @JvmStatic fun <V> oOOoOOoO(b: ByteArray, k: Int, v: V): HashMap<String, V> = hashMapOf(HiddenStrings.placeholder(b, k) to v)
    @JvmStatic fun oOoo0o(b: ByteArray, k: Int, s: StringBuilder, v: Any?): StringBuilder = s.append(HiddenStrings.placeholder(b, k)).append(v)
    @JvmStatic fun oo00OO(b: ByteArray, k: Int, v: Any?): StringBuilder = StringBuilder(HiddenStrings.placeholder(b, k))
    @JvmStatic fun oo0O0ooO(b: ByteArray, k: Int, t: Any?, p: Any?) {}
    @JvmStatic fun ooO0o00(b: ByteArray, k: Int, v: Boolean?): Boolean = v == true
    @JvmStatic fun setColorSpan(color: Int, s: android.text.Spannable, start: Int, end: Int, flags: Int) { s.setSpan(android.text.style.ForegroundColorSpan(color), start, end, flags) }
    @JvmStatic fun setStyleSpan(style: Int, s: android.text.Spannable, start: Int, end: Int, flags: Int) { s.setSpan(android.text.style.StyleSpan(style), start, end, flags) }
}
