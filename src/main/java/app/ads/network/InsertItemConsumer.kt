/*
 * Inserts a received CardModel into the view model's item list at a fixed index and republishes a
 * copy of that list as Resource.Success.
 */
package app.ads.network

import app.core.base.data.model.state.Resource
import app.internal.support.StringConstants
import io.reactivex.rxjava3.functions.Consumer

internal class InsertItemConsumer<T : Any>(
    private val source: NewsFeedViewModel,
    private val index: Int
) : Consumer<T> {

    override fun accept(t: T) {
        val model = t as CardModel

        // XOR-chained decoding of the message bytes
        val bytes = byteArrayOf()
        var position = 23
        while (position >= 1) {
            bytes[position] = (bytes[position].toInt() xor bytes[position - 1].toInt()).toByte()
            position--
        }
        bytes[0] = (54 xor bytes[0].toInt()).toByte()
        StringConstants.logger.log(String(bytes, Charsets.UTF_8))

        // itemsSubject must already hold a value, and null data counts as an empty list.
        val current = source.itemsSubject.value!!.data ?: emptyList()

        val mutable = current.toMutableList()
        // An index at or past the size skips the insert, so index 5 on a 3-item list leaves it
        // unchanged, yet the copy is still emitted.
        if (index < mutable.size) {
            mutable.add(index, model)
        }

        source.itemsSubject.onNext(Resource.Success(mutable))
    }
}
