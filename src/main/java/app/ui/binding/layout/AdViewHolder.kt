package app.ui.binding.layout

import android.view.View

/**
 * 持有广告视图
 */
class AdViewHolder(@JvmField val view: View)
