/*
 * Base for scene executors: each supplies its own SceneDescriptor and shares the logic that opens
 * the scenes screen, records when a scene was shown and chooses which other scene types to offer
 * next. launch leads to openScenes, which passes pickTop's choices to the activity and then calls
 * track. track writes the current time into descriptor.durationMs, and availableTypes reads that
 * value on every registered scene to skip ones shown in the last five minutes. The show* methods
 * put header, landing and speed fragments into a parent view chosen by ScenesLandingStyle.
 */
package app.scenes.lib.scene.base

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.text.SpannableString
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.manager.scenes.ScenesManager

import app.envelope.EnvelopeActivity as ScenesActivity

import app.scenes.lib.R
import app.cache.model.TypedPayload as AdRequestContext
import app.cache.model.Event
import app.cache.model.IntPair
import app.cache.model.SceneDescriptor
import app.cache.model.SceneGroup
import app.auth.flow.PermissionRequester
import app.scenes.cache.SceneCacheManager
import app.scenes.lib.ui.page.landing.content.LandingAltFragment
import app.scenes.lib.ui.page.landing.content.LandingPrimaryFragment
import app.scenes.landing.header.CleanHeaderFragment
import app.scenes.landing.header.DefaultHeaderFragment
import app.scenes.landing.header.SpeedHeaderFragment
import app.scenes.lib.ui.page.speed.SpeedSceneFragment
import app.core.android.helpers.SpanHelper
import lib.support.base.BaseFragment
import app.media.track.ResultCallback
import app.scenes.storage.hasFileAccessPermission
import app.scenes.storage.requestFileAccessPermission
import app.scenes.storage.usesFileAccessPermission
import app.crash.FragmentReplacer
import app.base.di.AppComponentHolder
import app.base.util.CountdownFormatter
import app.core.internal.common.EventLogger
import tools.collection.random.pool.WeightedPool

abstract class JunkExecutor {

    /**
     * Read by availableTypes on other executors: a scene whose flag is true is never offered.
     */
    var dismissed = false
    /**
     * Holds the result of the most recent pickTop call.
     */
    var recentIds: List<Int> = mutableListOf()
    /**
     * Set by showLanding to 202 for LandingPrimaryFragment or 201 for LandingAltFragment, and left
     * unchanged when no landing fragment is shown.
     */
    var styleCode = 0

    /**
     * Backing cache for descriptor; setting it to null makes the next read call buildDescriptor
     * again.
     */
    var cachedDescriptor: SceneDescriptor? = null
    /**
     * The JVM getter is renamed to descriptorProp, and the suppression allows this on an open
     * property; the first read builds the descriptor and later reads reuse the cached one.
     */
    @Suppress("INAPPLICABLE_JVM_NAME") @get:JvmName("descriptorProp")
    open val descriptor: SceneDescriptor
        get() = cachedDescriptor ?: buildDescriptor().also { cachedDescriptor = it }

    /**
     * Called lazily through descriptor, normally once per executor.
     */
    abstract fun buildDescriptor(): SceneDescriptor
    open fun sceneGroup(): SceneGroup? = null
    @Suppress("INAPPLICABLE_JVM_NAME") @get:JvmName("isSkippableProp")
    open val isSkippable: Boolean
        get() = false
    open fun onCallback(action: () -> Unit) {}
    /**
     * Default event: an empty first field and three IntPair values whose bounds run on from each
     * other, 0–40, 40–80 and 80–94.
     */
    open fun buildEvent(): Event {
        return Event(
            "",
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 10),
            IntPair(0, 40),
            IntPair(40, 80),
            IntPair(80, 94)
        )
    }

    /**
     * The action parameter is not read.
     */
    fun track(action: String? = null) {
        val title = descriptor.path
        val eventData = o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oOOoOOoO(byteArrayOf(), 56, title)
        eventData.put(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 6), title)
        EventLogger.logEvent(
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 209),
            eventData
        )
        eventData.clear()
        // Stores a wall-clock time, not a duration; availableTypes subtracts it from now, so after
        // this line the scene is hidden from other scenes' picks for 300000 ms.
        descriptor.durationMs = System.currentTimeMillis()
        val scenesCache = SceneCacheManager
        scenesCache.instance.refreshIfStale(false)
    }

    /**
     * Style ordinals 0, 1 and 2 map to fixed headers, and 7 depends on ScenesManager's preference;
     * any other ordinal shows nothing.
     */
    open fun showHeader(activity: FragmentActivity, parent: ViewGroup, style: ScenesLandingStyle) {
        // Header chosen by the style's position in the enum
        val headerFragment: BaseFragment? = when (style.ordinal) {
            0 -> DefaultHeaderFragment()
            1 -> CleanHeaderFragment()
            2 -> SpeedHeaderFragment()
            7 -> if (ScenesManager.getInstance().preferCleanHeader()) {
                CleanHeaderFragment()
            } else {
                SpeedHeaderFragment()
            }
            else -> null
        }
        headerFragment?.let {
            FragmentReplacer.showFragment(activity.supportFragmentManager, it, parent.id, "")
        }
    }

    open fun showLanding(activity: FragmentActivity, parent: ViewGroup, model: ScenesLandingStyle) {
        val landingFragment: BaseFragment? = when (model.ordinal) {
            // The threshold of 3 matches pickTop's limit: with 5 available types the alternate
            // landing is used, and with 2 the primary one is.
            1, 2 -> {
                if (availableTypes().size < 3) {
                    styleCode = 202
                    LandingPrimaryFragment()
                } else {
                    styleCode = 201
                    LandingAltFragment()
                }
            }

            7 -> {
                styleCode = 202
                LandingPrimaryFragment()
            }

            else -> null
        }
        landingFragment?.let {
            FragmentReplacer.showFragment(activity.supportFragmentManager, it, parent.id, "")
        }
    }

    /**
     * The callback is attached before the fragment is shown, so it is already set when the
     * fragment starts.
     */
    open fun showSpeed(activity: FragmentActivity, parent: ViewGroup, value: ResultCallback<Boolean>) {
        val speedFragment = SpeedSceneFragment()
        speedFragment.callback = value
        FragmentReplacer.showFragment(activity.supportFragmentManager, speedFragment, parent.id, "")
    }

    /**
     * Builds two highlighted labels, one for size and one for count, and returns one of them at
     * random.
     */
    open fun sizeLabel(size: Long, value: Long): CharSequence {
        val backgrounds = ArrayList<SpannableString>()
        // 10485760 is 10 × 1024 × 1024. Sizes up to that use a random string from 10.0 to 15.9,
        // for example "12.7"; larger sizes are formatted as number plus unit.
        val sizeFormat = if (size <= 10485760L) {
            o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.o0OoOOo0(
                byteArrayOf(), 255,
                o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oOOOOooo(
                    "${(10..15).random()}.${(0..9).random()}"
                )
            )
        } else {
            CountdownFormatter.formatSize(size) + CountdownFormatter.formatUnit(size)
        }
        val sizeBuilder = StringBuilder()
        o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oOO00O00(byteArrayOf(), 169, sizeBuilder, sizeFormat)
        val sizeSpan = SpanHelper.highlightKeywords(
            o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oOO0oOO0(byteArrayOf(), 157, sizeBuilder),
            arrayOf(sizeFormat),
            22
        )
        val countBuilder = StringBuilder()
            .append(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 105))
            .append(if (value <= 10L) (10..15).random() else value)
        val countSpan = SpanHelper.highlightKeywords(
            o0oooO0o.ooOoO0o0.oO00ooOo.oO0ooO0o.oO0ooO0o.oOO0oOO0(byteArrayOf(), 142, countBuilder),
            arrayOf(value.toString()),
            22
        )
        if (backgrounds.isEmpty()) {
            backgrounds.add(sizeSpan)
            backgrounds.add(countSpan)
        }
        // The list holds two spans, so take(1)[0] returns one of them after shuffling.
        return WeightedPool.shuffled(backgrounds).take(1)[0]
    }

    /**
     * Returns up to three available types in shuffled order, fewer if fewer are available, and
     * records them in recentIds.
     */
    open fun pickTop(): List<Int> {
        val picks = WeightedPool.shuffled(availableTypes()).take(3)
        recentIds = picks
        return picks
    }

    /**
     * Mode ordinal 0 also excludes 27. The executor's own type is always excluded, so a scene
     * never offers itself, and any other mode ordinal throws.
     */
    open fun excludedTypes(): List<Int> {
        return when (ScenesManager.getInstance().scenesMode.ordinal) {
            0 -> arrayListOf(17, 20, 18, 27, 28, 29, descriptor.type)
            1 -> arrayListOf(17, 20, 18, 28, 29, descriptor.type)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    // Scene types that are not excluded, not shown within the last five minutes and not dismissed
    open fun availableTypes(): List<Int> {
        val types = ArrayList<Int>()
        for ((key, scene) in ScenesManager.getInstance().getScenes()) {
            // excludedTypes is evaluated again for each scene in the loop.
            if (excludedTypes().contains(key)) {
                continue
            }
            val shownRecently = System.currentTimeMillis() - scene.descriptor.durationMs < 300000
            if (shownRecently || scene.dismissed) {
                continue
            }
            types.add(key)
        }
        return types
    }

    fun openScenes(context: Context) {
        // pickTop runs here, before track, so the list passed to the activity is chosen before
        // this scene's timestamp is updated.
        ScenesActivity.startActivity(
            context, AdRequestContext(
                descriptor.type,
                pickTop(),
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 128),
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 82),
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 237)
            )
        )
        track()
    }

    /**
     * Returns true in every case, including when the permission check opens nothing. If the
     * context is not a FragmentActivity and file-access permission is not in use, checkStorage
     * never calls back and no screen opens.
     */
    open fun launch(context: Context): Boolean {
        if (isSkippable) {
            checkStorage(context) { granted ->
                if (granted) {
                    openScenes(context)
                }
            }
        } else {
            openScenes(context)
        }
        return true
    }

    /**
     * Only ids 2 and 4 are checked, each against one package name; any other id returns false.
     * System apps and this app never match.
     */
    open fun hasInstalledPackage(id: Int): Boolean {
        val context = AppComponentHolder.baseAppComponent.context()
        // Installed apps other than this one, system apps left out
        val apps = ArrayList<PackageInfo>()
        val packageManager = context.packageManager
        var found = false
        val installedPackages = packageManager.getInstalledPackages(0)
        for (info in installedPackages) {
            if (info != null) {
                val applicationInfo = info.applicationInfo
                if (applicationInfo != null && info.packageName != context.packageName
                    && (ApplicationInfo.FLAG_SYSTEM and applicationInfo.flags) == 0
                ) {
                    apps.add(info)
                }
            }
        }
        when (id) {
            // The loop keeps running after a match, which only sets found again.
            2 -> for (app in apps) {
                if (app.packageName == oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 135)) {
                    found = true
                }
            }

            4 -> for (app in apps) {
                if (app.packageName ==
                    o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 223)
                ) {
                    found = true
                }
            }
        }
        return found
    }

    /**
     * Returns an empty string when no registered scene has that key.
     */
    open fun sceneTitleFor(defId: Int): String {
        return ScenesManager.getInstance().getScenes().entries.firstOrNull { it.key == defId }
            ?.value?.descriptor?.path ?: ""
    }

    open fun warningIconRes(): Int {
        return R.drawable.scenes_icon_guide_warnning
    }

    /**
     * Takes one of three paths: the callback runs at once with true when file access is already
     * granted, a request tagged with descriptor.path is started when it is not, and the runtime
     * request is used only when the context is a FragmentActivity.
     */
    fun checkStorage(context: Context, callback: (Boolean) -> Unit) {
        if (usesFileAccessPermission()) {
            if (hasFileAccessPermission(context)) {
                callback(true)
            } else {
                requestFileAccessPermission(
                    context,
                    descriptor.path, callback
                )
            }
        } else if (context is FragmentActivity) {
            PermissionRequester.requestPermission(context, callback)
        }
    }
}
