package app.common.module.cleanup.databinding

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.layout.StaticLayoutBinding
import net.qiandroiddk.rufctssonar.R

// Binding of layout cleanup_fragment_point: the check-up list, its count and the empty text
abstract class PointBinding(bindingComponent: Any?, root: View) : StaticLayoutBinding(bindingComponent, root, 0) {
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    val countView: TextView = root.findViewById(R.id.countView)
    val emptyView: TextView = root.findViewById(R.id.emptyView)
}
