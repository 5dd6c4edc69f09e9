package app.news.common.host

import androidx.fragment.app.Fragment
import app.news.emptyscreen.NewsStateHolder
import com.tz.gg.zz.lock.empty.NewsState

/**
 * The lock-screen news host as its pages name it: the page factory, the news state and where it is held,
 * and the pages shown under each tag.
 */
object TabItem {

    /** A factory of the lock-screen news page; the app sets one on [app.log.fragment.DefaultFragmentFactory]. */
    interface FragmentFactory : app.log.fragment.FragmentFactory

    object State {
        val READY = NewsState.SUCCESS
    }

    object ComponentRegistry {
        fun get() = NewsStateHolder
    }

    class TabItemFragmentManager private constructor() {
        private val tagged = HashMap<String, TaggedFragment>()

        fun getTaggedFragment(tag: String): TaggedFragment = tagged.getOrPut(tag) { TaggedFragment() }

        companion object {
            private val instance = TabItemFragmentManager()

            fun get() = instance
        }
    }

    /** The pages shown under one tag; a page is kept unless one is there and [replace] is false. */
    class TaggedFragment {
        private val fragments = HashMap<String, Fragment>()

        fun put(key: String, fragment: Fragment, replace: Boolean) {
            if (replace || key !in fragments) fragments[key] = fragment
        }
    }
}
