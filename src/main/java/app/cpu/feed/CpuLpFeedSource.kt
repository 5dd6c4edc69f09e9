/*
 * Supplies a fixed set of feed categories to the ad repository and refuses history requests.
 * fetchAds builds twelve categories from numeric ids and decoded names and emits them once as a
 * single list, while fetchHistory emits only an error. Every Category is built in addEntry, so all
 * entries share its third constructor argument.
 */
package app.cpu.feed

import app.ads.network.AdRepository
import app.ads.network.Category
import app.ads.network.FeedItem
import app.text.StringDecoder
import common.strings.ByteStringDecoder
import io.reactivex.rxjava3.core.Observable

class CpuLpFeedSource : AdRepository.AdApi {

    override fun fetchAds(): Observable<List<Category>> {
        val list = ArrayList<Category>(25).apply {
            addEntry(1022, ByteStringDecoder.decode(byteArrayOf(), 221))
            addEntry(1081, StringDecoder.decode(byteArrayOf(), 165))
            addEntry(1043, StringDecoder.decode(byteArrayOf(), 149))
            addEntry(1025, ByteStringDecoder.decode(byteArrayOf(), 154))
            addEntry(1042, ByteStringDecoder.decode(byteArrayOf(), 52))
            addEntry(1080, StringDecoder.decode(byteArrayOf(), 128))
            addEntry(1035, ByteStringDecoder.decode(byteArrayOf(), 201))
            addEntry(1007, ByteStringDecoder.decode(byteArrayOf(), 214))
            addEntry(1012, StringDecoder.decode(byteArrayOf(), 157))
            addEntry(1034, StringDecoder.decode(byteArrayOf(), 133))
            addEntry(1006, StringDecoder.decode(byteArrayOf(), 162))
            addEntry(1068, StringDecoder.decode(byteArrayOf(), 230))
        }
        // Observable.just emits this one prebuilt list and then completes.
        return Observable.just(list)
    }

    override fun fetchHistory(page: Int, pageSize: Int): Observable<List<FeedItem>> {
        // Every page and pageSize gets the same failure, so subscribers receive onError and no
        // items.
        val err = IllegalStateException(ByteStringDecoder.decode(byteArrayOf(), 75))
        return Observable.error(err)
    }

    fun MutableList<Category>.addEntry(id: Int, name: String) {
        add(Category(name, id.toString(),
            ByteStringDecoder.decode(byteArrayOf(), 126)))
    }
}
