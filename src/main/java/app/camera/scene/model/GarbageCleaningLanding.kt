/*
 * Places a cleaning scene's landing fragment into a host container, choosing between custom
 * fragments and the base SceneGuide behaviour according to ScenesManager's custom-landing flag.
 * showLanding, showAltLanding and getPlacementIds each read that flag on every call, so switching
 * it changes the next result. The callback variant skips the flag and always shows JunkFragment.
 * getTitleInfo and getSceneInfo return descriptors built fresh on each call, with scene type 10.
 */
package app.camera.scene.model

import ad.scene.placement.ScenePlacements
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.R
import app.cache.model.Event
import app.cache.model.IntPair
import app.cache.model.SceneDescriptor
import app.crash.FragmentReplacer
import app.itemlist.JunkFragment
import app.media.track.ResultCallback
import scenes.landing.content.OneKeyCleanFragment
import app.scenes.landing.news.LandingNewsFragment as CleanLandingFragment
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import scene.base.SceneGuide
import text.codec.StringDecoder

class GarbageCleaningLanding : SceneGuide() {


    /**
     * Under custom landing, CleanLandingFragment replaces the contents of the container whose id
     * is lev.id, with an empty tag, and li is ignored; otherwise the base class renders li.
     */
    override fun showLanding(
        act: FragmentActivity,
        lev: ViewGroup,
        li: ScenesLandingStyle
    ) {
        if (ScenesManager.getInstance().isCustomLanding()){
            FragmentReplacer.instance.showFragment(act.supportFragmentManager,CleanLandingFragment(),lev.id,"")
        }else{
            super.showLanding(act, lev,li)
        }
    }


    /**
     * No custom-landing check here; the callback is assigned to loadingConsumer before
     * showFragment, so the fragment already holds it when shown.
     */
    override fun showLandingWithCallback(
        act: FragmentActivity, lev: ViewGroup, sceneCallback: ResultCallback<Boolean>
    ) {
        val fragment = JunkFragment()
        fragment.loadingConsumer = sceneCallback
        FragmentReplacer.instance.showFragment(act.supportFragmentManager,fragment,lev.id,"")
    }

    /**
     * Appends 10, 1, 8 and 16 after the base entries without removing duplicates, so a base list
     * of [10] becomes [10, 10, 1, 8, 16]; super must return a mutable list.
     */
    override fun getLandingTypes(): MutableList<Int> {
        val list = super.getLandingTypes()
        list.addAll(listOf(10,1,8,16))
        return list
    }

    /**
     * Same branching as showLanding, but the custom branch shows OneKeyCleanFragment.
     */
    override fun showAltLanding(
        act: FragmentActivity,
        lev: ViewGroup,
        scenesFragment: ScenesLandingStyle
    ) {
        if (ScenesManager.getInstance().isCustomLanding()){
            FragmentReplacer.instance.showFragment(act.supportFragmentManager,
                OneKeyCleanFragment(), lev.id, "")
        }else{
            super.showAltLanding(act, lev, scenesFragment)
        }
    }

    /**
     * take(1) keeps at most the first id, so [a, b, c] becomes [a] and an empty list stays empty.
     */
    override fun getPlacementIds(): List<Int> {
        return if (ScenesManager.getInstance().isCustomLanding()){
            ScenePlacements.placementIdsOf(getSceneType()).take(1)
        }else{
            super.getPlacementIds()
        }
    }

    /**
     * The target and payload pairs meet at 65, the end of one and the start of the other.
     */
    override fun getTitleInfo(): Event {
        return Event(
            eventName = "",
            eventValue = StringDecoder.decode(byteArrayOf(), 196),
            source = null,
            target = IntPair(0, 65),
            payload = IntPair(65, 92)
        )
    }
    /**
     * 获取场景信息
     */
    override fun getSceneInfo(): SceneDescriptor {
        // Type 10 matches the first value getLandingTypes appends; code and description stay
        // empty.
        return SceneDescriptor(
            type = 10,
            key = StringDecoder.decode(byteArrayOf(), 9),
            path = StringDecoder.decode(byteArrayOf(), 93),
            title = StringDecoder.decode(byteArrayOf(), 230),
            code = "",
            alias = StringDecoder.decode(byteArrayOf(), 144),
            label = StringDecoder.decode(byteArrayOf(), 27),
            description = "",
            hint = StringDecoder.decode(byteArrayOf(), 67)
        )
    }

    /**
     * This scene reports itself as not dismissible.
     */
    override val dismissible: Boolean
        get() = false

    override val iconRes: Int
        get() = R.drawable.ic_garbagecleaning_function
}
