package app.ads.settings

import app.onlineconfig.SessionManager
import app.text.TextCipher
import app.util.json.parseJsonList
import java.util.Locale

class ConfigNameList() : AbstractFlagMap() {

    init {
        populateFlags()
    }

    /**
     * Parses the stored JSON list of names and lowercases each entry; empty when nothing is stored
     */
    public override fun getNameList(): List<String> {
        val json : String = SessionManager.getSetting(TextCipher.decode(byteArrayOf(), 189))
        return if (json.isNotEmpty())
            ((json.parseJsonList(String::class.java))
                ?.map { it.lowercase(Locale.getDefault()) }
                ?: listOf()
                    )
        else
            listOf()
    }
}
