/*
 * Each Robolectric test puts positions into a fresh ADConfig installed on SdkConfigManager, then
 * runs AdConfigLoader to completion. It drains the main looper, then reads the result posted on
 * AdEventBus and the key list AdConfigManager holds. A position with a null type is left out, and
 * an empty list gives code 1 with no key list.
 */
package ad.config

import android.os.Looper
import app.ad.api.loader.base.AdConfigManager
import app.ad.config.AdKey
import app.core.ad.event.AdEventBus
import app.core.ad.model.config.AdPositionConfig
import com.vimedia.core.kinetic.config.ADConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sdk.core.manager.SdkConfigManager

/** The SDK's ad-config step: it posts the complete ad positions of the SDK's config as the ad keys, or a failure when there are none. */
@RunWith(RobolectricTestRunner::class)
class AdConfigLoaderTest {

    /**
     * JUnit builds a new test instance per test, so each test starts with its own empty OOOO0O0
     * list, already installed on the SDK manager.
     */
    private val positions = ADConfig().also { SdkConfigManager.getInstance().adConfig = it }.OOOO0O0

    /**
     * Both managers are singletons that outlive a test, so resetting them stops one test's config
     * or keys from leaking into the next.
     */
    @After
    fun clear() {
        SdkConfigManager.getInstance().adConfig = null
        AdConfigManager.getInstance().adKeyList = null
    }

    /**
     * runBlocking waits for the suspending run, and idling the main looper lets any posted
     * LiveData value land before assertions.
     */
    private fun load() = runBlocking { AdConfigLoader(null).run() }.also { shadowOf(Looper.getMainLooper()).idle() }

    private fun position(name: String?, type: String?, networks: String?) = ADConfig.Position().apply {
        OOOO0O0 = name
        this.type = type
        o0OOoOo0 = networks
    }

    @Test
    fun postsTheCompletePositionsOnly() {
        positions.add(position("splash", "plaque", "net1"))
        positions.add(position("banner", null, "net2"))
        load()
        val result = AdEventBus.getInstance().adConfigResult.value!!
        assertEquals(0, result.code)
        assertEquals(listOf("splash"), (result.payload as AdPositionConfig).positions.map { it.name })
        assertEquals(listOf(AdKey("splash", "plaque", "net1")), AdConfigManager.getInstance().adKeyList!!.keys)
    }

    @Test
    fun withoutPositionsPostsAFailure() {
        load()
        assertEquals(1, AdEventBus.getInstance().adConfigResult.value!!.code)
        assertNull(AdConfigManager.getInstance().adKeyList)
    }
}
