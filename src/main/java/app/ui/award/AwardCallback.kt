/*
 * Declares one callback taking a float, an int type and a GameAwardType.
 */
package app.ui.award

import com.mc.cpyr.lib_common.dialog.GameAwardType

interface AwardCallback {
    fun onAwardResult(pointer: Float, applyType: Int, Othertype: GameAwardType)
}
