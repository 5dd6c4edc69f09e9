/*
 * Supplies the home screen's item lists, icons and stored category list for
 * AppManagerViewModel.HomeData. Each suspend load or save runs its work on Dispatchers.IO. Cached
 * item and category lists are read as JSON strings from KvStorage.Default and parsed with Gson
 * through the private TypeToken subclasses. When a string is empty, unparsable or an empty array,
 * the code falls back to a built-in id list or an empty list. Every record's enabled flag comes
 * from isAllowedId, and enabledIds is instance state that loadSelectedItems fills on its first
 * call.
 */
package home.data.impl

import app.cache.model.DefaultStateRecord
import app.cache.model.SessionState
import app.cache.model.StateRecord
import app.envelope.ads.AppManagerViewModel
import app.log2.LogHelper
import app.storage3.KvStorage
import app.tools.model.item.ToolItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import home.data.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class HomeDataImpl : AppManagerViewModel.HomeData {
    /**
     * Starts empty and is filled once by loadSelectedItems; nothing here clears it, so the
     * defaults persist for the life of the instance.
     */
    private val enabledIds = mutableListOf<Int>()

    // Returns true only for ids that are not in this list.
    private fun isAllowedId(id: Int): Boolean {
        val allowlist = listOf(211, 711, 111, 311, 411, 511, 611, 811, 1, 2, 21, 22, 6, 25, 12, 17, 18)
        // Example: 6 is in the list, so it yields false; 20 is not, so it yields true.
        return !(id in allowlist)
    }

    override suspend fun loadDefaultItems(): List<DefaultStateRecord> {
        return withContext(Dispatchers.IO) {
            // Every id here is in the isAllowedId list, so each returned record has enabled =
            // false.
            listOf(18, 25, 21, 1, 12, 22).map { id ->
                DefaultStateRecord(
                    id = id,
                    enabled = isAllowedId(id)
                )
            }
        }
    }

    override suspend fun loadCachedItems(): List<DefaultStateRecord>? {
        return withContext(Dispatchers.IO) {
            val kv = KvStorage.Default
            // The empty-string default means a missing key is handled the same as a stored empty
            // value and goes to the fallback path.
            val json = kv.store.decodeString(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 196), "")
            LogHelper.logKeyValue(
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 98),
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 115) + json
            )
            val ok = json.isNotEmpty()
            if (ok) {
                try {
                    val type = HomeItemTypeToken().type
                    // A malformed string throws, and the catch turns that into null, so a bad
                    // cache yields the built-in list instead of an error.
                    Gson().fromJson<List<DefaultStateRecord>>(json, type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }?.takeIf { it.isNotEmpty() } ?: listOf(
                20, 19, 23, 26, 24, 2, 8, 17, 4, 16
            ).map { id ->
                DefaultStateRecord(id = id, enabled = isAllowedId(id))
            }
        }
    }

    /**
     * Always null, so callers get no playback records from this class.
     */
    override suspend fun loadPlayback(): List<StateRecord>? = null

    override fun getIconRes(itemId: Int): Int {
        // Any id not matched, including unknown ones, gets the same icon as 8; 811 shares the icon
        // used for 18.
        return when (itemId) {
            20 -> R.drawable.ic_func_app_manager
            23 -> R.drawable.ic_func_moblie_antivirus
            26 -> R.drawable.ic_func_signal_opt
            24 -> R.drawable.ic_func_shortvideo
            2 -> R.drawable.ic_func_cool_down
            17 -> R.drawable.ic_func_tools
            4 -> R.drawable.ic_func_network_speed
            19 -> R.drawable.ic_func_envelope_test
            8 -> R.drawable.ic_func_esidual_clean
            16 -> R.drawable.ic_func_caton_opt
            6 -> R.drawable.ic_func_camera_check
            1 -> R.drawable.ic_func_phone_speed
            22 -> R.drawable.ic_func_power_save
            21 -> R.drawable.ic_func_wechat
            18 -> R.drawable.ic_func_album
            25 -> R.drawable.ic_func_qq
            12 -> R.drawable.ic_func_network_test
            811 -> R.drawable.ic_func_album
            else -> R.drawable.ic_func_esidual_clean
        }
    }

    override suspend fun loadCategories(): List<SessionState> {
        return withContext(Dispatchers.IO) {
            val kv = KvStorage.Default
            val json = kv.store.decodeString(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 93), "")
            LogHelper.logKeyValue(
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 87),
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 157) + json
            )
            val ok = json.isNotEmpty()
            if (ok) {
                try {
                    val type = HomeCategoryTypeToken().type
                    Gson().fromJson<List<SessionState>>(json, type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                // Unlike loadCachedItems there is no built-in fallback, so a missing or bad cache
                // gives an empty, non-null list.
                null
            }?.takeIf { it.isNotEmpty() } ?: ArrayList()
        }
    }

    override suspend fun loadSelectedItems(): List<StateRecord> {
        return withContext(Dispatchers.IO) {
            // Only id 6 is mapped. The defaults added to enabledIds do not include 6, so both
            // branches produce a single StateRecord rather than a ToolItem, with enabled = false
            // because 6 is in the isAllowedId list.
            listOf(6).map { id ->
                if (enabledIds.isNotEmpty()) {
                    if (enabledIds.contains(id)) {
                        ToolItem(id = id, enabled = isAllowedId(id))
                    } else {
                        StateRecord(id = id, enabled = isAllowedId(id))
                    }
                } else {
                    // First use: fill the id list with its defaults
                    enabledIds.addAll(listOf(511, 111, 311, 211, 811, 711, 611, 411))
                    if (enabledIds.contains(id)) {
                        ToolItem(id = id, enabled = isAllowedId(id))
                    } else {
                        StateRecord(id = id, enabled = isAllowedId(id))
                    }
                }
            }
        }
    }

    override suspend fun saveCategories(items: List<StateRecord>): Boolean {
        return withContext(Dispatchers.IO) {
            val tag = oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 73)
            val sizeText = oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 74) + items.size
            LogHelper.logger.log(tag + " " + sizeText)
            // If serialization throws, an empty string is stored, which the load methods treat as
            // no cache.
            val json = try {
                Gson().toJson(items)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } ?: ""
            LogHelper.logKeyValue(
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 136),
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 176) + json
            )
            KvStorage.Default.store.encode(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 11), json)
            // Reports success whether or not serialization succeeded.
            true
        }
    }

    override suspend fun saveItems(items: List<StateRecord>): Boolean {
        return withContext(Dispatchers.IO) {
            // Same failure handling as saveCategories: a serialization error stores an empty
            // string and the method still returns true.
            val json = try {
                Gson().toJson(items)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } ?: ""
            KvStorage.Default.store.encode(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 0), json)
            true
        }
    }

    /**
     * Subclassing TypeToken keeps the full generic list type at runtime, so Gson knows which
     * element class to build.
     */
    private class HomeItemTypeToken : TypeToken<List<DefaultStateRecord>>()
    private class HomeCategoryTypeToken : TypeToken<List<SessionState>>()

    companion object {
        init {
            // Runs once when the class is initialized; the returned value is not kept.
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 22)
        }
    }
}
