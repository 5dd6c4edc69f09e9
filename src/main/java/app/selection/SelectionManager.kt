package app.selection

import java.util.ArrayList

import kotlin.LazyThreadSafetyMode

import androidx.lifecycle.MutableLiveData
import app.core.strings.StringDecoder
import app.media.track.MediaTrack

/**
 * Responsible for managing a **multi-selection** of media tracks.
 *
 * Supports selecting, deselecting, toggling, and clearing selections.
 *
 * A single shared [instance] is provided by the companion object.
 */
public class SelectionManager {

  /**
   * Live stream of the current selection, notifies subscribers whenever changes occur.
   */
  public val selectionState: MutableLiveData<List<MediaTrack>> = MutableLiveData()

  /**
   * Internal mutable list of currently selected items.
   * Initially empty.
   */
  public val selected: ArrayList<MediaTrack> = ArrayList()

  public val selectedItems: List<MediaTrack> get() = selected

  /**
   * Toggles the selection status of a media item.
   *
   * If the [mediaTrack] is selected, it becomes unselected.
   * If the [mediaTrack] is not selected, it gets selected.
   *
   * The updated selection state is stored internally and emitted to all subscribers.
   *
   * @param mediaTrack The [MediaTrack] whose selection status will be toggled.
   */
  public fun toggle(mediaTrack: MediaTrack) {
    if (mediaTrack !in selected) {
      // Not selected, adding into the selected list.
      selected.add(mediaTrack)
    } else {
      // Already selected, removing from the selected list.
      selected.remove(mediaTrack)
    }
    selectionState.value = selected
  }

  /**
   * Clears the entire selection, making it empty.
   */
  public fun clearSelection() {
    selected.clear()
    selectionState.value = selected
  }

  /**
   * Directly adds a list of media items into the selection.
   *
   * @param mediaTracks The list of [MediaTrack] items to add.
   * @param overrideAll If true, the given items are first removed from the selection, so they
   * are added again at its end; if false, only the items not yet selected are added.
   */
  public fun setSelected(mediaTracks: List<MediaTrack>, overrideAll: Boolean) {
    if (overrideAll) selected.removeAll(mediaTracks)
    mediaTracks.forEach { track -> if (track !in selected) selected.add(track) }
    selectionState.value = selected
  }

  /**
   * Deselects a specific media item.
   *
   * @param mediaTrack The [mediaTrack] to deselect.
   */
  public fun deselect(mediaTrack: MediaTrack) {
    if (mediaTrack in selected) {
      selected.remove(mediaTrack)
    }
    selectionState.value = selected
  }

  public companion object {
    /**
     * Singleton instance of [SelectionManager], ensuring one shared instance across the UI.
     */
    public val instance: SelectionManager by lazy(mode = LazyThreadSafetyMode.NONE) {
      SelectionManager()
    }

    @JvmName("instanceOf")
    public fun getInstance(): SelectionManager = instance

    public fun get(): SelectionManager = instance

    init {
      // Decoded once when the class is loaded; the result is not used.
      StringDecoder.decode(byteArrayOf(), 207)
    }
  }
}
