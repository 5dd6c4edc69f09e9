/*
 * Its view is a new empty FrameLayout each time the view is created, with no layout file and no
 * children.
 */
package app.lock.screen.ui.page.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/**
 * 锁屏页的空白页：无网络时只露出壁纸
 */
class PlaceHolderFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)
}
