/*
 * Puts the search pages in a FrameLayout built in code. replaceFragment pushes result pages onto
 * the back stack. showSearchPage pops one entry and installs a new SearchFragment only if the
 * container lacks one.
 */
package app.dazibao.search

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.search.viewmodel.SearchFragment
import base.kit.page.BaseActivity
import net.qiandroiddk.rufctssonar.R

/**
 * 搜索页：先展示搜索词页面，搜索后换成结果页面
 */
class SearchActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.search_container })
        // On recreation the fragment manager restores the container's fragment, so adding another
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            showSearchPage()
        }
    }

    override fun showSearchPage() {
        supportFragmentManager.popBackStackImmediate()
        if (supportFragmentManager.findFragmentById(R.id.search_container) !is SearchFragment) {
            supportFragmentManager.beginTransaction().replace(R.id.search_container, SearchFragment()).commitNow()
        }
    }

    fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.search_container, fragment)
            .addToBackStack(null).commit()
    }
}
