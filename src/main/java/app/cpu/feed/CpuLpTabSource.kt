/*
 * Another AdApi shaped like CpuLpFeedSource but with its own eight category ids. fetchAds emits
 * one prebuilt list, and fetchHistory emits only an error.
 */
package app.cpu.feed

import app.ads.network.AdRepository
import app.ads.network.Category
import app.ads.network.FeedItem
import app.text.StringDecoder
import common.strings.ByteStringDecoder
import io.reactivex.rxjava3.core.Observable

class CpuLpTabSource : AdRepository.AdApi {

    /**
     * Entries keep insertion order, so ids come out as 1057, 1064, 1060 and so on. The capacity of
     * 25 only presizes the list.
     */
    override fun fetchAds(): Observable<List<Category>> {
        val list = ArrayList<Category>(25).apply {
            addEntry(1057, StringDecoder.decode(byteArrayOf(), 20))
            addEntry(1064, StringDecoder.decode(byteArrayOf(), 173))
            addEntry(1060, StringDecoder.decode(byteArrayOf(), 204))
            addEntry(
                1059,
                ByteStringDecoder.decode(byteArrayOf(), 12)
            )
            addEntry(1063, ByteStringDecoder.decode(byteArrayOf(), 50))
            addEntry(1066, ByteStringDecoder.decode(byteArrayOf(), 97))
            addEntry(
                1061,
                ByteStringDecoder.decode(byteArrayOf(), 103)
            )
            addEntry(1062, StringDecoder.decode(byteArrayOf(), 90))
        }
        return Observable.just(list)
    }

    override fun fetchHistory(page: Int, pageSize: Int): Observable<List<FeedItem>> {
        val err = IllegalStateException(StringDecoder.decode(byteArrayOf(), 29))
        return Observable.error(err)
    }

    /**
     * Each Category gets the decoded name first, the id as decimal text second (1057 becomes
     * "1057") and one shared decoded value third.
     */
    fun MutableList<Category>.addEntry(id: Int, name: String) {
        add(Category(name, id.toString(),
            StringDecoder.decode(byteArrayOf(), 188)))
    }

}
