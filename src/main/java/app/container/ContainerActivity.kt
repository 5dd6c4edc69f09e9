/*
 * Hosts a single fragment that is chosen at runtime. ensureFragment first reads the shared
 * ObjectStore under the "Contain:Fragment" key. If nothing is there, it builds a fragment by
 * reflection from the class named under the same key in this activity's meta-data. onCreate adds
 * that fragment only on a fresh start. The toolbar navigation and system back both go through
 * popBackStackOrFinish.
 */
package app.container

import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Bundle

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route

import core.base.app.ui.page.R
import core.base.app.ui.page.activity.BaseActivity
import core.base.app.ui.page.store.ObjectStore
import app.base.log.LogFacade

@Route(path = "/base/page/container")
class ContainerActivity: BaseActivity() {
    @JvmField
    var fragment: Fragment? = null
    @JvmField
    var containerId: Int = android.R.id.content

    override fun ensureFragment(): Boolean {
        // The shared store is created lazily, so the lookup below never runs on null, and later
        // calls reuse the same store.
        if (ObjectStore.instance == null) {
            ObjectStore.instance = ObjectStore(null)
        }
        val store = ObjectStore.instance!!
        // The safe cast treats a value that is not a Fragment like a missing one.
        fragment = store.get("Contain:Fragment") as? Fragment
        if (fragment == null) {
            // Fall back to the fragment class named in this activity's meta-data
            val start = System.currentTimeMillis()
            val componentName = ComponentName(this, this::class.java)
            val metaData = try {
                // Any lookup failure gives null meta-data, so the fallback ends quietly with no
                // fragment.
                packageManager.getActivityInfo(componentName, PackageManager.GET_META_DATA)?.metaData
            } catch (e: Exception) {
                null
            }

            val fragmentClass = metaData?.getString("Contain:Fragment")
            if (!fragmentClass.isNullOrEmpty()) {
                fragment = try {
                    // This needs a public no-argument constructor. A missing class, a missing
                    // constructor or a non-Fragment type leaves fragment null instead of throwing.
                    Class.forName(fragmentClass).getConstructor()?.newInstance() as? Fragment
                } catch (e: Exception) {
                    null
                }
            }
            // The elapsed time is logged even when no fragment could be created.
            val timeUsage = System.currentTimeMillis() - start
            LogFacade.tag("timeUsage").log("[CreateFragment] cost: $timeUsage")
        }

        // False means neither the store nor the meta-data gave a fragment.
        return fragment != null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<Toolbar>(R.id.action_bar)?.run {
            setNavigationOnClickListener {
                this@ContainerActivity.popBackStackOrFinish()
            }
        }

        // The callback is enabled from the start, so every system back press goes through
        // popBackStackOrFinish.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                popBackStackOrFinish()
            }
        })
        if (!isPrepared) {
            onPrepareFailed()
        } else if (savedInstanceState == null) {
            fragment?.run {
                val transaction = supportFragmentManager.beginTransaction()
                // The fragment is tagged with its class name, so it can later be found by that
                // tag.
                transaction.add(containerId, this, this.javaClass.name)
                transaction.commit()
            }
        }
    }

    override fun configureView() {
    }

    /**
     * With two back-stack entries, one is popped. With none, the activity finishes.
     */
    private fun popBackStackOrFinish() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

}
