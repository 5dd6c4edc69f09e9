/*
 * AdManager is a process-wide facade that forwards ad requests to whichever AdLoaderApi is stored
 * in its ValueHolder value. Its load, show and loadWithDefaults entry points build an AdRequest,
 * pick a ViewHost and adapt the caller's callback. They then pass everything to performLoad, or to
 * requestAd for the paths that take only a unit id. When no loader is set, the calls that take a
 * callback report an AdStatus.ERROR result through it and return null or false, while isLoaded and
 * setAutoRefresh only log and return false. Overloads whose callback types erase to the same JVM
 * signature are kept apart with @JvmName.
 */
package ad.loader.banner

import android.app.Activity
import android.view.ViewGroup
import app.media.track.ResultCallback
import app.ad.sdk.loader.banner.host.ActivityHost
import app.ad.sdk.loader.banner.host.GroupHost
import ad.display.model.AdResult
import app.ad.config.AdRequest
import app.ads.renderer.ViewRenderer
import app.ads.network.feed.loader.adsize.AdSize
import app.ad.sdk.loader.banner.view.AdHandle
import app.ad.sdk.loader.banner.view.ViewHost
import app.log.log
import app.model.store.local.ValueHolder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import androidx.lifecycle.LifecycleOwner

class AdManager private constructor() : ValueHolder<AdLoaderApi>(), AdLoaderApi {

    /**
     * Reads and writes the value held by ValueHolder, so setting it to null sends every method
     * below into its no-loader branch.
     */
    var delegate: AdLoaderApi?
        get() = value
        set(loader) {
            value = loader
        }

    companion object {
        /**
         * The getter is renamed because its default JVM name, getInstance, would clash with the
         * getInstance() function below; the lazy block creates the single AdManager on first
         * access.
         */
        @get:JvmName("instance")
        val instance by lazy { AdManager() }

        init {
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 126)
        }

        fun getInstance(): AdManager = instance

        val tracker: AdManager get() = instance

        /**
         * Renamed on the JVM because the property getter above already takes the name instance.
         */
        @JvmName("manager")
        fun instance(): AdManager = instance

        fun get(): AdManager = instance
    }

    override fun performLoad(
        request: AdRequest,
        host: ViewHost,
        callback: ResultCallback<AdResult<AdRequest>>
    ): AdHandle? {
        AdLog.log(
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 49),
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 179) + request
        )
        // Copied to a local so the null check and the call use the same loader even if delegate is
        // reassigned meanwhile, and so Kotlin can smart-cast it, which it cannot do on a property
        // with a custom getter.
        val delegate = this.delegate
        if (delegate == null) {
            // The caller still gets exactly one result, an ERROR carrying its own request, rather
            // than no answer at all.
            callback.accept(
                AdResult(
                    request,
                    AdStatus.ERROR,
                    message = o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 221)
                )
            )
            return null
        }
        // The callback is wrapped in JunkExecutor here, unlike in requestAd, which hands the
        // caller's callback on as it is.
        return delegate.performLoad(request, host, JunkExecutor(callback))
    }

    override fun isLoaded(unitId: String): Boolean {
        val delegate = this.delegate
        if (delegate == null) {
            // There is no callback to notify here, so a missing loader is only logged and the unit
            // reads as not loaded.
            AdLog.log(
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 81),
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 82)
            )
            return false
        }
        return delegate.isLoaded(unitId)
    }

    override fun requestAd(unitId: String, callback: ResultCallback<AdResult<AdRequest>>): Boolean {
        AdLog.log(
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 185),
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 1) + unitId
        )
        val delegate = this.delegate
        if (delegate == null) {
            // With only a unit id available, a fresh AdRequest is built so the error result still
            // carries a request.
            callback.accept(
                AdResult(
                    AdRequest(
                        unitId
                    ),
                    AdStatus.ERROR,
                    message = o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 115)
                )
            )
            return false
        }
        return delegate.requestAd(unitId, callback)
    }

    fun loadDefault(unitId: String): Boolean {
        // The empty callback discards every result, so only the Boolean from requestAd reaches the
        // caller.
        return requestAd(unitId, ResultCallback { })
    }

    fun preload(unitId: String): Boolean = loadDefault(unitId)

    fun load(unitId: String, callback: ResultCallback<AdResult<AdRequest>>): Boolean = requestAd(unitId, callback)

    // Loads the ad into the host; its showing goes to onShown, its failure to onFailed.
    fun showInContainer(
        unitId: String,
        host: ViewHost,
        owner: LifecycleOwner,
        onShown: ResultCallback<AdResult<AdRequest>>,
        onFailed: ResultCallback<AdResult<AdRequest>>
    ): AdHandle? = performLoad(AdRequest(unitId, owner), host, ResultCallback {
        // Only SHOWED and ERROR are forwarded; any other status is dropped, so neither callback
        // hears of it.
        when (it.status) {
            AdStatus.SHOWED -> onShown.accept(it)
            AdStatus.ERROR -> onFailed.accept(it)
            else -> Unit
        }
    })

    // The ad key the SDK's config lists for the unit.
    fun findKey(unitId: String): app.ad.config.AdKey? = app.ad.api.loader.base.AdConfigManager.getInstance().getKey(unitId)

    override fun setAutoRefresh(enabled: Boolean): Boolean {
        val delegate = this.delegate
        if (delegate == null) {
            // Returns false without touching auto refresh when no loader is set.
            AdLog.log(
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 198),
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 163)
            )
            return false
        }
        return delegate.setAutoRefresh(enabled)
    }

    /**
     * The ViewGroup is wrapped in a GroupHost, and the lambda adapts a callback declared with
     * in-variance to the exact ResultCallback<AdResult<AdRequest>> type that performLoad takes.
     */
    fun loadInto(
        unitId: String,
        group: ViewGroup,
        config: LifecycleOwner,
        callback: ResultCallback<in AdResult<AdRequest>>
    ): AdHandle? = performLoad(AdRequest(unitId, config), GroupHost(group), ResultCallback { callback.accept(it) })

    /**
     * Reorders the arguments into the order loadWithOptions uses, where renderer comes before
     * width and attempts.
     */
    fun loadInto(unitId: String, host: ViewHost, config: LifecycleOwner, callback: ResultCallback<in AdResult<AdRequest>>, width: Int, attempts: Int, renderer: ViewRenderer?): AdHandle? =
        loadWithOptions(unitId, host, config, renderer, width, attempts, ResultCallback { callback.accept(it) })

    /**
     * With the defaults, a call that names only unitId, host and callback sends a request with no
     * owner or renderer, width 320 and attempts 0.
     */
    fun loadWithOptions(
        unitId: String,
        host: ViewHost,
        config: LifecycleOwner? = null,
        renderer: ViewRenderer? = null,
        width: Int = 320,
        attempts: Int = 0,
        callback: ResultCallback<AdResult<AdRequest>>
    ): AdHandle? =
        performLoad(AdRequest(unitId, config, renderer).apply {
            // Width and attempts are set on the request after it is built and before performLoad
            // sees it.
            this.width = width
            this.attempts = attempts
        }, host, callback)

    // Hands the built request to requestCallback before loading it.
    fun loadAd(
        unitId: String,
        host: ViewHost,
        config: LifecycleOwner,
        requestCallback: ResultCallback<in AdRequest>,
        callback: ResultCallback<in AdResult<AdRequest>>
    ): AdHandle? {
        val request = AdRequest(unitId, config)
        // requestCallback gets the same instance that is loaded next, so anything it changes on
        // the request before returning takes part in the load.
        requestCallback.accept(request)
        return performLoad(request, host, ResultCallback { callback.accept(it) })
    }

    // Loads the placement's ad into the host with the renderer; each result goes to adStateTracker.
    fun loadWithDefaults(
        placement: String,
        parentViewGroup: ViewHost,
        lifecycleOwner: LifecycleOwner,
        adRenderer: ViewRenderer? = null,
        adStateTracker: ResultCallback<in AdResult<AdRequest>>
    ): AdHandle? =
        performLoad(AdRequest(placement, lifecycleOwner, adRenderer), parentViewGroup, ResultCallback { adStateTracker.accept(it) })

    // Loads the ad into the host with the renderer; each result goes to statusListener.
    @JvmName("loadWithStatusListener")
    fun loadWithDefaults(
        unitId: String,
        host: ViewHost,
        owner: LifecycleOwner,
        renderer: ViewRenderer? = null,
        statusListener: ResultCallback<AdResult<*>>
    ): AdHandle? =
        performLoad(AdRequest(unitId, owner, renderer), host, ResultCallback { statusListener.accept(it) })

    // Loads the ad into the host with the renderer; each result goes to callback.
    @JvmName("loadWithCallback")
    fun loadWithDefaults(unitId: String, host: ViewHost, owner: LifecycleOwner, renderer: ViewRenderer?, callback: ResultCallback<Any?>): AdHandle? =
        performLoad(AdRequest(unitId, owner, renderer), host, ResultCallback { callback.accept(it) })

    // Loads the ad into the host for the template the caller picked; each result goes to throwable.
    @JvmName("loadWithTemplate")
    fun loadWithDefaults(adTag: String, parentHost: ViewHost, lifecycleOwner: LifecycleOwner, template: AdSize, throwable: ResultCallback<Any?>): AdHandle? =
        performLoad(AdRequest(adTag, lifecycleOwner, null), parentHost, ResultCallback { throwable.accept(it) })

    // Loads the ad into the host with no owner; each result goes to callback.
    @JvmName("loadIntoHost")
    fun loadWithDefaults(unitId: String, host: ViewHost, callback: ResultCallback<in AdResult<AdRequest>>): AdHandle? =
        performLoad(AdRequest(unitId, null), host, ResultCallback { callback.accept(it) })

    // Shows the splash ad in the activity; each result goes to callback.
    @JvmName("showSplashWithCallback")
    fun showSplash(unitId: String, activity: Activity, config: LifecycleOwner, callback: ResultCallback<Any?>): AdHandle? =
        performLoad(AdRequest(unitId, config), ActivityHost(activity), ResultCallback { callback.accept(it) })

    /**
     * This overload passes callback to performLoad unwrapped; the renamed overload above takes
     * ResultCallback<Any?> and so needs a wrapping lambda.
     */
    fun showSplash(
        unitId: String,
        activity: Activity,
        config: LifecycleOwner,
        callback: ResultCallback<AdResult<AdRequest>>
    ): AdHandle? =
        performLoad(AdRequest(unitId, config), ActivityHost(activity), callback)
}
