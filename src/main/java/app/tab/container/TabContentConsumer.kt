/*
 * Receives a tab's load result and updates the tab fragment's views. A non-null fragment hides the
 * content layout and is shown in the fragment container. Without one, the container is set up and
 * the title is shown.
 */
package app.tab.container

import androidx.fragment.app.Fragment
import app.crash.FragmentReplacer
import app.lifecycle.binding.ClickHelper
import app.media.track.KeyValuePair
import app.media.track.ResultCallback

/**
 * 数据加载结果回调
 */
class TabContentConsumer<T>(
    private val tabFragment: BaseTabFragment
) : ResultCallback<KeyValuePair<*>> {
    override fun accept(pair: KeyValuePair<*>) {
        // The nullable cast sends a missing fragment to the else branch instead of throwing.
        val fragment = pair.fragment as Fragment?
        if (fragment != null) {
            // 隐藏内容容器
            (tabFragment.binding as ClickHelper).contentLayout.setVisibility(android.view.View.GONE)
            // 有新的Fragment，替换它
            FragmentReplacer.showFragment(
                tabFragment.childFragmentManager,
                fragment,
                (tabFragment.binding as ClickHelper).fragmentContainer.getId(),
                ""
            )
        } else {
            // setupContainer runs before the views are touched, and a null title is shown as empty
            // text.
            tabFragment.setupContainer()
            (tabFragment.binding as ClickHelper).emptyView.setVisibility(android.view.View.GONE)
            (tabFragment.binding as ClickHelper).titleText.setText(
                if (pair.title != null) pair.title!! else ""
            )
        }
    }
}
