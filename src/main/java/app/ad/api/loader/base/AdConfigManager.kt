package app.ad.api.loader.base

import app.ad.config.AdKey
import app.ad.config.AdKeyList

/** The ad config the SDK's online config gives: the ad keys, the load switches and the show timeouts by ad type. */
class AdConfigManager private constructor() {

    @Volatile
    var adKeyList: AdKeyList? = null

    var enabled = true
    val loadablePositions = HashSet<String>()
    val loadableTypes = HashSet<String>()
    val loadableIds = HashSet<String>()
    val typeTimeouts = HashMap<String, Long>()

    fun getKeyList(): AdKeyList? = adKeyList

    @get:JvmName("keyList")
    val keyList: AdKeyList? get() = adKeyList

    fun getKey(unitId: String): AdKey? = adKeyList?.findKey(unitId, 0)

    fun find(unitId: String): AdKey? = getKey(unitId)

    fun getMediationManager(): AdKeyList? = adKeyList

    companion object {
        private val manager by lazy { AdConfigManager() }

        @JvmStatic
        fun getInstance(): AdConfigManager = manager

        @JvmStatic
        fun instance(): AdConfigManager = manager

        @JvmStatic
        fun get(): AdConfigManager = manager
    }
}
