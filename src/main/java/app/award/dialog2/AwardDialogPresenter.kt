/*
 * Shows a reward dialog that depends on awardType, through a RedPacketRepository created on first
 * use, and hands the progress value back to the listener when the repository invokes the trailing
 * lambda. GOLD shows an AwardDialogFragment built from the progress, PIECE shows a
 * PhraseWrongTipsDialog with an empty Bundle, and any other type shows nothing. createWeightedPool
 * is unrelated to the dialogs: it draws one integer range from a weighted pool.
 */
package app.award.dialog2

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.award.dialog.AwardDialogFragment
import app.award.dialog.PhraseWrongTipsDialog
import app.award.dialog.RedPacketRepository
import app.core.internal.common.WeightedPool as WeightedPicker
import app.ui.award.AwardBase
import app.ui.award.AwardCallback
import com.mc.cpyr.lib_common.dialog.GameAwardType
import java.lang.ref.WeakReference

class AwardDialogPresenter : AwardBase() {
    var listener: ProgressListener? = null
    var dialog: RedPacketRepository? = null
    var awardType: GameAwardType = GameAwardType.GOLD

    interface ProgressListener : AwardCallback {
        fun onProgress(progress: Float)
    }

    fun showAward(progress: Float, context: FragmentActivity) {
        val dialog = WeakReference(context).get() ?: return
        // The repository is built from the first activity it sees and kept; later calls with
        // another activity reuse it unless this field is cleared first.
        if (this.dialog == null) {
            this.dialog = RedPacketRepository(dialog)
        }
        when (awardType) {
            GameAwardType.GOLD -> {
                this.dialog?.receiveRedPacket(
                    fragment = AwardDialogFragment.newInstance(progress),
                    fragmentManager = dialog.supportFragmentManager,
                    tag = oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 233)
                ) {
                    // Forwards the unchanged progress; when this runs is decided by
                    // receiveRedPacket.
                    listener?.onProgress(progress)
                }
            }

            GameAwardType.PIECE -> {
                this.dialog?.receiveRedPacket(
                    fragment = PhraseWrongTipsDialog().apply {
                        arguments = Bundle()
                    },
                    fragmentManager = dialog.supportFragmentManager,
                    tag = oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 200)
                ) {
                    listener?.onProgress(progress)
                }
            }

            else -> {}
        }
    }

    fun show(progress: Float, context: FragmentActivity) = showAward(progress, context)

    // Picks one of the ranges, weighted 80 / 20 / 25.
    fun createWeightedPool(): WeightedPicker.WeightedItem<IntRange> {
        // The weights total 125, not 100, so with proportional picking range1 comes up 64%, range2
        // 16% and range3 20%; range1 and range2 overlap on 30..50.
        val weightedPool = WeightedPicker<IntRange>()
        val range1 = IntRange(20, 50)
        weightedPool.addItem(WeightedPicker.WeightedItem(range1), 80)
        val range2 = IntRange(30, 70)
        weightedPool.addItem(WeightedPicker.WeightedItem(range2), 20)
        val range3 = IntRange(150, 200)
        weightedPool.addItem(WeightedPicker.WeightedItem(range3), 25)
        // Returns the WeightedItem wrapper, so the caller unwraps the IntRange and draws any
        // number from it.
        return weightedPool.pick()
    }
}
