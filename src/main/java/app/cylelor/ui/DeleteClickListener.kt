/*
 * Handles a delete click on the current selection in a document clean screen. It first reports an
 * analytics event tagged by mode, then shows a confirmation dialog. Two callbacks go with the
 * dialog. The confirm callback removes each selected track through the fragment, keeps the model's
 * decorator list and total size in step, posts an EventBus key, and clears those items from
 * SelectionManager. The cancel callback only logs an event. All state is reached through
 * DocumentCleanFragment.castModel and the SelectionManager singleton.
 */
package app.cylelor.ui

import android.text.SpannableStringBuilder
import android.view.View
import app.Settings2
import app.analytics.EventTracker
import app.model.key.TypedKey
import app.selection.SelectionManager
import app.media.track.MediaTrack
import app.core.internal.common.AnalyticsSink as StatsReporter
import com.vellafen.module.widget.dialog.NormalDialogFragment

class DeleteClickListener(
    private val fragment: DocumentCleanFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        val selected = SelectionManager.instance.selected
        // With nothing selected the click does nothing: no analytics call and no dialog.
        if (selected.isEmpty()) return

        val mode = DocumentCleanFragment.castModel(fragment).mode
        // Modes 2 and 4 have their own labels; every other mode, including 0, shares the fallback
        // label.
        val eventType = when (mode) {
            2 -> Settings2.Codecs.Text.ByteStringDecoder.StringDecoder.decode(byteArrayOf(), 248)
            4 -> Settings2.Codecs.Text.ByteStringDecoder.StringDecoder.decode(byteArrayOf(), 237)
            else -> Settings2.Codecs.Text.ByteStringDecoder.StringDecoder.decode(byteArrayOf(), 112)
        }
        val params = Settings2.ErrorMessages.Events.HashUtils.buildParams(
            byteArrayOf(),
            229,
            eventType
        )
        // The mode label is added under a second key, on top of what buildParams already put in
        // from the same label.
        params.put(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 6), eventType)
        Settings2.ErrorMessages.Events.HashUtils.report(
            byteArrayOf(),
            188,
            StatsReporter,
            params
        )

        val activity = fragment.requireActivity()

        // The confirm callback reads the mode again when it runs, so it logs the mode current at
        // confirmation rather than at click time. It works on the selection captured at click time
        // and, after the loop, removes exactly those entries from the manager's selected set. It
        // then republishes that set to selectionState.
        val onSure: () -> Unit = {
            val sureMode = DocumentCleanFragment.castModel(fragment).mode
            val sureType = when (sureMode) {
                2 -> Settings2.Codecs.Text.ByteStringDecoder.StringDecoder.decode(byteArrayOf(), 248)
                4 -> Settings2.Codecs.Text.ByteStringDecoder.StringDecoder.decode(byteArrayOf(), 237)
                else -> Settings2.Codecs.Text.ByteStringDecoder.StringDecoder.decode(byteArrayOf(), 112)
            }
            EventTracker.logEvent(
                Settings2.Codecs.Text.ByteStringDecoder.StringDecoder.decode(byteArrayOf(), 11),
                sureType
            )
            for (track in selected) {
                // A track that removeTrack rejects is skipped completely, so it gets no decorator
                // update and no EventBus post.
                if (!DocumentCleanFragment.removeTrack(fragment, track)) continue
                val decorator = DocumentCleanFragment.castModel(fragment).decorator
                if (decorator != null) {
                    val tracks = decorator.tracks
                    if (tracks != null) {
                        // The decorator is changed only when its track list holds this track;
                        // otherwise the list and size stay as they were.
                        if (tracks.contains(track)) {
                            val list = DocumentCleanFragment.castModel(fragment).decorator?.tracks
                                as MutableCollection<MediaTrack>
                            list.remove(track)
                            // The total size drops by the removed track's size; for example, 500
                            // with a track of 120 becomes 380.
                            DocumentCleanFragment.castModel(fragment).decorator?.totalSize =
                                DocumentCleanFragment.castModel(fragment).decorator?.totalSize!! - track.size
                            // The same decorator is reassigned to changes so that observers of
                            // that value are notified after each removal.
                            DocumentCleanFragment.castModel(fragment).changes.value = (
                                DocumentCleanFragment.castModel(fragment).decorator
                            )
                        }
                    }
                }
                // A key of type 4 is posted once for every removed track, even if the decorator's
                // list did not contain that track.
                org.greenrobot.eventbus.EventBus.getDefault().post(
                    TypedKey(4, DocumentCleanFragment.castModel(fragment).decorator!!)
                )
            }
            val manager = SelectionManager.instance
            manager.selected.removeAll(selected)
            manager.selectionState.value = manager.selected
        }

        // The cancel callback only logs an event with the mode label current at that moment;
        // nothing is removed.
        val onCancel: () -> Unit = {
            val cancelMode = DocumentCleanFragment.castModel(fragment).mode
            val cancelType = when (cancelMode) {
                2 -> Settings2.Codecs.Text.ByteStringDecoder.StringDecoder.decode(byteArrayOf(), 248)
                4 -> Settings2.Codecs.Text.ByteStringDecoder.StringDecoder.decode(byteArrayOf(), 237)
                else -> Settings2.Codecs.Text.ByteStringDecoder.StringDecoder.decode(byteArrayOf(), 112)
            }
            EventTracker.logEvent(
                Settings2.Codecs.Text.ByteStringDecoder.StringDecoder.decode(byteArrayOf(), 215),
                cancelType
            )
        }

        val message = SpannableStringBuilder().apply {
            append(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 81))
        }
        // The bean carries a title, the message, two button labels and the two callbacks, in that
        // order.
        val dialogBean = NormalDialogFragment.DialogBean(
            Settings2.Codecs.Text.ByteStringDecoder.StringDecoder.decode(byteArrayOf(), 185),
            message,
            Settings2.Codecs.Text.ByteStringDecoder.StringDecoder.decode(byteArrayOf(), 86),
            Settings2.Codecs.Text.ByteStringDecoder.StringDecoder.decode(byteArrayOf(), 7),
            onSure,
            onCancel
        )
        // The dialog is attached to the activity's support fragment manager under a decoded tag.
        NormalDialogFragment.newInstance(dialogBean)
            .show(
                activity.supportFragmentManager,
                Settings2.Codecs.Text.ByteStringDecoder.StringDecoder.decode(byteArrayOf(), 234)
            )
    }
}
