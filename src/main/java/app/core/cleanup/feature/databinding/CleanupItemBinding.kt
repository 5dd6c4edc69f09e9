/*
 * Binding that resolves its four child views from root by id once, in the constructor, so later
 * access needs no lookup.
 */
package app.core.cleanup.feature.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.binding.layout.StaticLayoutBinding
import net.qiandroiddk.rufctssonar.R

// Binding of layout cleanup_item_point: icon, title, description and the fix button
abstract class CleanupItemBinding(bindingComponent: Any?, root: View) : StaticLayoutBinding(bindingComponent, root, 0) {
    val icon: ImageView = root.findViewById(R.id.icon)
    val title: TextView = root.findViewById(R.id.title)
    val desc: TextView = root.findViewById(R.id.desc)
    /**
     * The view's id in the layout is fixit_btn, while the property is named button.
     */
    val button: View = root.findViewById(R.id.fixit_btn)
}
