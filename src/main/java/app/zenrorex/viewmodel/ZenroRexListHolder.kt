package app.zenrorex.viewmodel

import com.vellafen.sceneslib.ui.zenroRex.ZenroRexFragment

/** The list of a [ZenroRexFragment]: its group and item click listeners act on the fragment's view model. */
class ZenroRexListHolder(val fragment: ZenroRexFragment) {
    val groupSelectListener = GroupSelectListener(this)
    val itemClickListener = ItemClickListener(this)
}
