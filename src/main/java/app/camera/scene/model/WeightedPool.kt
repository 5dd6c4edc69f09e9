/*
 * Supplies a scene guide whose task group holds three actions, each waiting 700 ms and reporting
 * success. Launching runs the optional callback and closes the activity. The same callback goes
 * into every scene descriptor. The action list lives in items2 and is filled only while empty.
 */
package app.camera.scene.model

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.cache.model.Event
import app.cache.model.IntPair
import app.cache.model.NamedAction
import app.cache.model.SceneDescriptor
import app.cache.model.SceneGroup
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import kotlinx.coroutines.delay
import net.qiandroiddk.rufctssonar.R.drawable as IconResources
import scene.base.SceneGuide

open class WeightedPool(var callback: (() -> Unit)? = null) : SceneGuide() {
    /**
     * The callback runs before finish, so it still sees a live activity; group and config are
     * ignored.
     */
    override fun launch(activity: FragmentActivity, group: ViewGroup, config: ScenesLandingStyle) {
        callback?.invoke()
        activity.finish()
    }

    /**
     * The two IntPair ranges meet at 108, the second continuing where the first ends.
     */
    override fun getLandingInfo() = Event("",oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 252),null, IntPair(0,108),
        IntPair(108,168)
    )

    /**
     * A new descriptor is built on each call and takes whatever callback is set at that moment.
     */
    override fun getSceneInfo(): SceneDescriptor?  = SceneDescriptor(101,oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 188) ,oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 96),o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 130),"",o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 14),oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 26),oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 218),"",callback)

    override fun getIconRes() = IconResources.ic_qq_function

    override fun getTaskData(): SceneGroup? {
        // The task list is built once and reused on later calls
        if(items2.isEmpty()) {
            // Run one after another, the three actions take about 2.1 seconds in all.
            items2.add(NamedAction(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 16)){
                delay(700)
                true
            })
            items2.add(NamedAction(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 84)){
                delay(700)
                true
            })
            items2.add(NamedAction(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 206)){
                delay(700)
                true
            })
        }
        return SceneGroup(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 3),"", items2)
    }

    override fun isEnabled() = true

    /**
     * If this list is cleared, the next getTaskData call fills in the three actions again; if it
     * already holds other items, they are returned unchanged.
     */
    var items2: MutableList<NamedAction> = mutableListOf()
}
