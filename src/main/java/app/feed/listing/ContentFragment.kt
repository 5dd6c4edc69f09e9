package app.feed.listing

import androidx.fragment.app.Fragment
import app.news.multi.ui.NewsMultiFragment

/**
 * The page that [ContainerFragment] shows once the news is ready: the tabbed news list. It reads its own
 * arguments under hidden keys, so the position and tag are not handed on.
 */
object ContentFragment {

    @Suppress("UNUSED_PARAMETER")
    fun create(position: Int, tag: String): Fragment = NewsMultiFragment()
}
