/*
 * Delegated property that, after each assignment, shows the new value in the gallery activity's
 * value text view.
 */
package app.gallery.dim

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class TextUpdateCallback(
    val initialValue: Any?,
    value: Any?,
    val activity: GalleryActivity
) : ObservableProperty<Any?>(value) {
    // 值变化后把新值显示到文本控件上
    public override fun afterChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) {
        // A non-null value that is not a String throws ClassCastException here, before the text
        // view is touched.
        val newText = newValue as String?
        val oldText = oldValue as String?
        val valueText = GalleryActivity.getBinding(activity).valueText
        valueText.text = newText
    }
}
