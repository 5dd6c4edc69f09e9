/*
 * Adds one to the fragment's state on each click, then stores the new total as the count in
 * MmkvStore.
 */
package app.cleanup.albumguide

import android.view.View
import app.storage.MmkvStore

class IncrementClickListener(val owner: AlbumGuideFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.state = owner.state + 1
        MmkvStore.getInstance().setCount(owner.state)
    }
}
