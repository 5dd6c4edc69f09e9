/*
 * Each chain below has a fixed end: the descriptor falls back to getDescriptor under a recursion
 * flag, the event to buildEvent, the icon to 0, the task group to null, excluded types and landing
 * picks to JunkExecutor's results, the pages to super.showHeader, super.showLanding and showSpeed,
 * and opening to super.launch. Many plain accessors beside the chains read descriptor, recentIds,
 * styleCode or sceneTitleFor directly and so skip every override, while show, onLaunch, start()
 * and close call track.
 */
package scene.base

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.cache.model.Event
import app.cache.model.SceneDescriptor
import app.cache.model.SceneGroup
import app.core.scenes.info.ContentInfo
import app.media.track.ResultCallback
import app.scenes.lib.scene.base.JunkExecutor
import app.scenes.storage.hasFileAccessPermission
import app.scenes.storage.requestFileAccessPermission
import app.scenes.storage.usesFileAccessPermission
import com.vellafen.sceneslib.entity.ScenesLandingStyle

/**
 * Base of the registered scenes, on the scenes library's base [JunkExecutor].
 *
 * The scenes name the same parts differently (descriptor, header event, icon, task group, related scene ids,
 * pages): each name below hands on to the next, so whichever one a scene overrides is what the runner reads
 * through [JunkExecutor]'s members and [getDescriptor]/[getEvent]/[getTaskGroup]/[load].
 */
@Suppress("INAPPLICABLE_JVM_NAME")
abstract class SceneGuide : JunkExecutor() {

    // ---- descriptor ----
    private var resolving = false

    /**
     * The first non-null source wins, in the order written; getSceneInfo counts only when it is
     * already a SceneDescriptor. Example: a scene overriding only getResultScene gets that result,
     * since getSceneInfo and buildCard return null by default.
     */
    override fun buildDescriptor(): SceneDescriptor =
        (getSceneInfo() as? SceneDescriptor) ?: buildCard() ?: getResultScene() ?: sceneInfo ?: getSceneConfig()
        ?: buildCardInfo() ?: run {
            // While this last fallback runs, the default getDescriptor throws "no scene
            // descriptor" instead of reading descriptor, so a scene with no source and no
            // getDescriptor override fails here; finally clears the flag even when it throws.
            resolving = true
            try { getDescriptor() } finally { resolving = false }
        }

    /**
     * Outside buildDescriptor's fallback, this returns descriptor unchanged.
     */
    @JvmName("getDescriptorFun")
    open fun getDescriptor(): SceneDescriptor = if (resolving) error("no scene descriptor") else descriptor

    /**
     * Typed Any so one hook can feed two chains: buildDescriptor uses it when it is a
     * SceneDescriptor, getEvent when it is an Event. The JvmName keeps it apart from the sceneInfo
     * property's getter, which would also compile to getSceneInfo.
     */
    @JvmName("getSceneInfoFun")
    open fun getSceneInfo(): Any? = null
    open fun buildCard(): SceneDescriptor? = null
    open fun getResultScene(): SceneDescriptor? = null
    @get:JvmName("sceneInfoProp")
    open val sceneInfo: SceneDescriptor? get() = null
    open fun getSceneConfig(): SceneDescriptor? = null
    open fun buildCardInfo(): SceneDescriptor? = null

    /**
     * These accessors read descriptor, not buildDescriptor, so no override in the descriptor chain
     * reaches them.
     */
    fun getSceneType(): Int = descriptor.type
    val name: String get() = descriptor.title
    fun scene(): SceneDescriptor = descriptor
    /**
     * sceneIds, steps, ids and getIdList all return the same recentIds list, and hintText,
     * stepName and getTitle all ask sceneTitleFor.
     */
    fun sceneIds(): List<Int>? = recentIds
    fun hintText(id: Int): String = sceneTitleFor(id)
    fun sceneInfo(): SceneDescriptor = descriptor
    fun getInfo(): SceneDescriptor = descriptor
    fun info(): SceneDescriptor = descriptor

    // ---- the landing page: its header on top, its content below ----
    fun attachTop(activity: FragmentActivity, container: ViewGroup, style: ScenesLandingStyle) =
        showHeader(activity, container, style)
    /**
     * attachTop and attachBottom call the overridden showHeader and showLanding, so they pass
     * through the page chains below before reaching JunkExecutor.
     */
    fun attachBottom(activity: FragmentActivity, container: ViewGroup, style: ScenesLandingStyle) =
        showLanding(activity, container, style)
    val steps: List<Int> get() = recentIds
    fun stepName(id: Int): String = sceneTitleFor(id)
    val resultCode: Int get() = styleCode

    // ---- the landing's picks ----
    fun getIdList(): List<Int> = recentIds
    val ids: List<Int> get() = recentIds
    fun getTitle(id: Int): String = sceneTitleFor(id)
    val activeToggle: Int get() = styleCode
    fun toContentInfo(): ContentInfo = ContentInfo(descriptor.path)

    // ---- header event ----
    @get:JvmName("eventProp")
    open val event: Event? get() = null

    /**
     * Takes the first non-null hook in the order written and asks buildEvent only when all of them
     * are null; getSceneInfo counts only if it returns an Event.
     */
    @JvmName("getEventFun")
    open fun getEvent(): Event = event ?: getFunctionFriendlyEvent() ?: createDescription() ?: getTitleInfo()
        ?: getSpeedConfig() ?: (getSceneInfo() as? Event) ?: getHeaderInfo() ?: getEventSpec() ?: getLandingInfo()
        ?: buildEvent()

    @get:JvmName("scanConfigProp")
    open val scanConfig: Event? get() = null
    /**
     * Hands on to the scanConfig property, so overriding either one puts that event ahead of every
     * later hook.
     */
    open fun getFunctionFriendlyEvent(): Event? = scanConfig
    open fun createDescription(): Event? = null
    open fun getTitleInfo(): Event? = null
    open fun getSpeedConfig(): Event? = null
    open fun getHeaderInfo(): Event? = null
    open fun getEventSpec(): Event? = null
    open fun getLandingInfo(): Event? = null

    // ---- icon ----
    @JvmName("getIconResFun")
    open fun getIconRes(): Int = iconRes
    @get:JvmName("iconResProp")
    open val iconRes: Int get() = getIconResId()
    open fun getIconResId(): Int = icon
    @get:JvmName("iconProp")
    open val icon: Int get() = getIcon()
    @JvmName("getIconFun")
    open fun getIcon(): Int = getFunctionId()
    /**
     * End of the icon chain: with nothing overridden, getIconRes, iconRes, getIconResId, icon and
     * getIcon all return this 0.
     */
    open fun getFunctionId(): Int = 0

    // ---- task group ----
    override fun sceneGroup(): SceneGroup? = getTaskGroup()
    /**
     * The overridden sceneGroup is answered through this chain, which by default runs down to
     * getSceneGroup and returns null.
     */
    open fun getTaskGroup(): SceneGroup? = getTaskData()
    fun getTaskInfo(): SceneGroup? = getTaskGroup()
    @JvmName("getTaskDataFun")
    open fun getTaskData(): SceneGroup? = taskData
    @get:JvmName("taskDataProp")
    open val taskData: SceneGroup? get() = getTourGuide()
    open fun getTourGuide(): SceneGroup? = group
    @get:JvmName("groupProp")
    open val group: SceneGroup? get() = getGroup()
    @JvmName("getGroupFun")
    open fun getGroup(): SceneGroup? = getSceneGroup()
    open fun getSceneGroup(): SceneGroup? = null

    // ---- scene types kept off this scene's landing (its own and the similar ones) ----
    override fun excludedTypes(): List<Int> = getSceneIds()
    /**
     * By default the chain ends at super.excludedTypes; getExtraIds copies that list into a new
     * ArrayList and getSupportedIds copies it again, so changing the returned list leaves the
     * superclass's list untouched.
     */
    open fun getSceneIds(): MutableList<Int> = getSceneRecordId()
    open fun getSceneRecordId(): MutableList<Int> = pages
    @get:JvmName("pagesProp")
    open val pages: MutableList<Int> get() = getStatusTypes()
    open fun getStatusTypes(): MutableList<Int> = getSupportedTypes()
    open fun getSupportedTypes(): MutableList<Int> = getLandingTypes()
    open fun getLandingTypes(): MutableList<Int> = typeIds
    @get:JvmName("typeIdsProp")
    open val typeIds: MutableList<Int> get() = getSupportedIds()
    open fun getSupportedIds(): MutableList<Int> = getExtraIds().toMutableList()
    open fun getExtraIds(): List<Int> = ArrayList(super.excludedTypes())

    // ---- scenes offered on the landing ----
    override fun pickTop(): List<Int> = getModeIds()
    open fun getModeIds(): List<Int> = getPlacementIds()
    open fun getPlacementIds(): List<Int> = super.pickTop()
    /**
     * Calls super.pickTop directly, so unlike pickTop it ignores any override of getModeIds or
     * getPlacementIds.
     */
    fun getSceneItems(): List<Int> = super.pickTop()

    // ---- pages ----
    override fun showHeader(activity: FragmentActivity, parent: ViewGroup, style: ScenesLandingStyle) =
        showLandingHeader(activity, parent, style)
    /**
     * Last link of the header chain; it hands on to JunkExecutor's own showHeader.
     */
    open fun showLandingHeader(activity: FragmentActivity, container: ViewGroup, style: ScenesLandingStyle) =
        super.showHeader(activity, container, style)

    /**
     * The landing runs through showAltLanding, showScene, onLanding and launch before reaching
     * super.showLanding; overriding any of them replaces every link after it.
     */
    override fun showLanding(activity: FragmentActivity, parent: ViewGroup, model: ScenesLandingStyle) =
        showAltLanding(activity, parent, model)
    open fun showAltLanding(act: FragmentActivity, lev: ViewGroup, scenesFragment: ScenesLandingStyle) =
        showScene(act, lev, scenesFragment)
    open fun showScene(activity: FragmentActivity, container: ViewGroup, style: ScenesLandingStyle) =
        onLanding(activity, container, style)
    open fun onLanding(activity: FragmentActivity, group: ViewGroup, style: ScenesLandingStyle) =
        launch(activity, group, style)
    /**
     * An overload distinct from launch(Context) below: this one ends the landing chain.
     */
    open fun launch(activity: FragmentActivity, group: ViewGroup, config: ScenesLandingStyle) =
        super.showLanding(activity, group, config)

    /** The scene's own page (animation and steps), reporting the end to [callback]. */
    @Suppress("UNCHECKED_CAST")
    open fun load(activity: FragmentActivity, group: ViewGroup, callback: ResultCallback<in Boolean>) =
        showLandingWithCallback(activity, group, callback as ResultCallback<Boolean>)
    /**
     * The load chain passes through showCoolingDialog and showNetworkTest and ends at showSpeed.
     */
    open fun showLandingWithCallback(act: FragmentActivity, lev: ViewGroup, sceneCallback: ResultCallback<Boolean>) =
        showCoolingDialog(act, lev, sceneCallback)
    open fun showCoolingDialog(activity: FragmentActivity, group: ViewGroup, resultCallback: ResultCallback<Boolean>) =
        showNetworkTest(activity, group, resultCallback)
    open fun showNetworkTest(activity: FragmentActivity, container: ViewGroup, resultCallback: ResultCallback<Boolean>) =
        showSpeed(activity, container, resultCallback)

    // ---- opening ----
    override fun launch(context: Context): Boolean = checkAndOpen(context)
    /**
     * launch(Context) reaches super.launch through checkAndOpen and execute, and returns its
     * Boolean unchanged unless a link is overridden.
     */
    open fun checkAndOpen(context: Context): Boolean = execute(context)
    open fun execute(context: Context): Boolean = super.launch(context)

    /**
     * Overrides the inherited property with isSkippable(), which is false unless a scene overrides
     * it.
     */
    @get:JvmName("isSkippableProp")
    override val isSkippable: Boolean get() = isSkippable()
    @JvmName("isSkippableFun")
    open fun isSkippable(): Boolean = false

    /**
     * requestPermission goes through checkStorage, while checkStoragePermission calls
     * requestFileAccessPermission directly for one path.
     */
    fun requestPermission(context: Context, callback: (Boolean) -> Unit) = checkStorage(context, callback)
    /**
     * Returns what usesFileAccessPermission reports; no SDK level is read here.
     */
    fun isAndroid11(): Boolean = usesFileAccessPermission()
    fun hasPersistedPermission(context: Context): Boolean = hasFileAccessPermission(context)
    fun checkStoragePermission(context: Context, path: String, callback: (Boolean) -> Unit) =
        requestFileAccessPermission(context, path, callback)

    /** Marks the scene as just shown: it is not offered again within its cool-down. */
    fun show() = track()
    fun onLaunch() = track()
    fun start() = track()
    /**
     * Unlike start() above, this overload opens the scene through the launch chain and does not
     * call track.
     */
    fun start(context: Context) = launch(context)
    fun landingConfig(): SceneDescriptor = descriptor
    fun close() = track()

    /**
     * Treats descriptor.durationMs as a past time in milliseconds. Example: minutes 30 is
     * 1,800,000 ms, so this is true once more than half an hour has passed since durationMs; the
     * Long literal keeps the product from overflowing Int.
     */
    fun timeGreatThan(minutes: Int): Boolean = System.currentTimeMillis() - descriptor.durationMs > minutes * 60_000L

    // ---- scan before the scene is offered ----
    override fun onCallback(action: () -> Unit) = executorTask(action)
    /**
     * The scan callback runs through runCleanTask, which turns a null callback into an empty
     * lambda so super.onCallback never gets null.
     */
    open fun executorTask(callback: (() -> Unit)?) = runCleanTask(callback)
    open fun runCleanTask(callback: (() -> Unit)?) = super.onCallback(callback ?: {})

    /** Scan ahead of time (the scenes cache refreshes every scene). */
    fun preload(callback: (() -> Unit)?) = executorTask(callback)

    var needsCleanup = false
    var isEmptyFlag = false

    /**
     * describe, sendDelayed, formatSizeRange and, through it, buildSummary all return sizeLabel
     * for the same size and count.
     */
    fun describe(size: Long, count: Long): CharSequence = sizeLabel(size, count)
    fun sendDelayed(size: Long, count: Long): CharSequence = sizeLabel(size, count)
    /** Where the scene shows its summary: [SceneDescriptor.play] puts a new one there. */
    fun getPlayer(): SceneDescriptor = descriptor
    fun hasFeature(minutes: Int): Boolean = timeGreatThan(minutes)

    fun buildSummary(size: Long, count: Long): CharSequence = formatSizeRange(size, count)
    fun formatSizeRange(size: Long, count: Long): CharSequence = sizeLabel(size, count)

    // ---- flags the scenes set ----
    @get:JvmName("dismissibleProp")
    open val dismissible: Boolean get() = isDismissible()
    /**
     * The dismissible property reads this, so both are false unless a scene overrides one of them.
     */
    open fun isDismissible(): Boolean = false
    @get:JvmName("isEnabledProp")
    open val isEnabled: Boolean get() = isEnabled()
    @JvmName("isEnabledFun")
    open fun isEnabled(): Boolean = false
    open val showTask: Boolean get() = true
}
