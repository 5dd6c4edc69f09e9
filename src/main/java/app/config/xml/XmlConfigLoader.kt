/*
 * Reads a flat key/value configuration from an XML document that each subclass opens through
 * openStream, and exposes it as a list and as a map by key. The items getter loads lazily:
 * whenever its list is empty it calls loadItems and logs any failure instead of throwing, so load
 * and getValue go through that getter first. loadItems skips to the root start tag and hands the
 * parser to parseItems, which turns each child element into a ConfigItem whose key is the tag name
 * and whose value is its text. The parsed list and the rebuilt map are published together while
 * holding the loader's monitor. Impl supplies the stream from an app asset path.
 */
package app.config.xml

import android.content.Context
import app.base.di.AppComponentHolder as AppGlobals
import app.base.log.LogFacade
import app.util.concat.cipher.ConcatDecoder
import app.util.text.cipher.impl.TextDecoder
import codec.text.StringDecoder
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

abstract class XmlConfigLoader {

    abstract val fileName: String

    /**
     * Looked up from the global component on every access rather than stored, so it needs no
     * lifecycle of its own.
     */
    val context: Context
        get() = AppGlobals.baseAppComponent.context()

    /**
     * Equality and hash use both key and value, and both are mutable; changing either after the
     * item is put in a hashed collection changes its hash.
     */
    class ConfigItem(var key: String, var value: String) {
        override fun equals(other: Any?): Boolean {
            return this === other ||
                (other is ConfigItem && key == other.key && value == other.value)
        }

        override fun hashCode(): Int {
            var result = key.hashCode()
            result = 31 * result + value.hashCode()
            return result
        }

        override fun toString(): String {
            val builder = StringBuilder()
                .append(TextDecoder.decode(byteArrayOf(), 249)).append(key)
                .append(TextDecoder.decode(byteArrayOf(), 209)).append(value)
            return ConcatDecoder.decodeInto(byteArrayOf(), 189, builder)
        }
    }

    /**
     * An empty list means both "not loaded yet" and "loaded with no entries", so a document with
     * no child elements is parsed again on every access.
     */
    var items: List<ConfigItem> = ArrayList()
        get() {
            if (field.isEmpty()) {
                try {
                    loadItems()
                } catch (e: Exception) {
                    val builder = StringBuilder()
                        .append(StringDecoder.decode(byteArrayOf(), 240))
                        .append(fileName)
                    LogFacade.error(e, ConcatDecoder.decodeInto(byteArrayOf(), 53, builder))
                }
            }
            return field
        }

    /**
     * Filled only by loadItems; for duplicate keys the later element wins here, while items keeps
     * both entries.
     */
    var itemsByKey: HashMap<String, ConfigItem> = HashMap(16)

    @Throws(XmlPullParserException::class, IOException::class)
    fun loadItems() {
        val parser = XmlPullParserFactory.newInstance().newPullParser()
        parser.setFeature(
            StringDecoder.decode(byteArrayOf(), 14),
            false
        )
        // Both use blocks close the reader and then the stream, even when parsing throws.
        openStream().use { stream ->
            InputStreamReader(
                stream,
                StringDecoder.decode(byteArrayOf(), 155)
            ).use { reader ->
                parser.setInput(reader)
                // Consumes prolog events such as the XML declaration, comments and whitespace, so
                // that parseItems starts on the root start tag.
                while (parser.next() != XmlPullParser.START_TAG) {
                }
                val parsedItems = parseItems(parser)
                synchronized(this) {
                    items = parsedItems
                    itemsByKey.clear()
                    for (item in parsedItems) {
                        itemsByKey[item.key] = item
                    }
                }
            }
        }
    }

    fun load(): List<ConfigItem> = items

    /**
     * For a document holding the element timeout with text 30, getValue of timeout returns 30, and
     * any absent key returns an empty string.
     */
    fun getValue(key: String): String {
        // Called only for its lazy loading side effect, so the map is filled before the lookup.
        load()
        val item = itemsByKey[key]
        return item?.value ?: ""
    }

    @Throws(IOException::class)
    abstract fun openStream(): InputStream

    @Throws(XmlPullParserException::class, IOException::class)
    fun parseItems(parser: XmlPullParser): List<ConfigItem> {
        // Throws unless the current event is a start tag named fileName, so the root element's
        // name must equal fileName.
        parser.require(
            XmlPullParser.START_TAG,
            null,
            fileName
        )
        val items = ArrayList<ConfigItem>()
        var currentItem: ConfigItem? = null
        while (true) {
            if (parser.next() == XmlPullParser.END_TAG && parser.name == fileName) {
                break
            }
            when (parser.eventType) {
                XmlPullParser.START_TAG -> {
                    // A start tag that arrives while an item is still open begins a nested
                    // element; its whole subtree is consumed by depth counting. The parser then
                    // sits on that element's end tag, so the new item takes the nested element's
                    // name.
                    if (currentItem != null) {
                        // skip a nested element
                        check(parser.eventType == XmlPullParser.START_TAG)
                        var depth = 1
                        while (depth != 0) {
                            when (parser.next()) {
                                XmlPullParser.START_TAG -> depth++
                                XmlPullParser.END_TAG -> depth--
                            }
                        }
                    }
                    currentItem =
                        ConfigItem(parser.name, "")
                }

                // Whitespace between elements arrives while no item is open and is dropped; a
                // later text event inside the same element overwrites the earlier one.
                XmlPullParser.TEXT -> {
                    if (currentItem != null) {
                        currentItem.value = parser.text ?: ""
                    }
                }

                // Trace for a root cfg holding a with text 1 followed by an empty b: the items are
                // a=1 and b with an empty value.
                XmlPullParser.END_TAG -> {
                    if (currentItem != null) {
                        items.add(currentItem)
                    }
                    currentItem = null
                }
            }
        }
        return items
    }

    companion object

    /**
     * fileName names the root element that parseItems requires, and assetPath is opened through
     * the app's AssetManager.
     */
    class Impl(
        val assetPath: String,
        override val fileName: String
    ) : XmlConfigLoader() {
        @Throws(IOException::class)
        override fun openStream(): InputStream {
            return context.assets.open(assetPath)
        }
    }
}
