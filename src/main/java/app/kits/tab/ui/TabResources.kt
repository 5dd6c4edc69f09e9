/*
 * JvmField lets Java read the colour resource id as a plain static field.
 */
package app.kits.tab.ui

import net.qiandroiddk.rufctssonar.R

/**
 * 底部标签用到的资源
 */
object TabResources {
    @JvmField
    val kits_bottom_text: Int = R.color.kits_bottom_text
}
