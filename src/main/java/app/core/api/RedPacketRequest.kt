package app.core.api

import app.lifecycle.LiveValue
import io.reactivex.rxjava3.core.Single

/** A request for a red packet's amount, sent with the wallet value and the user's token. */
fun interface RedPacketRequest {
    fun send(value: LiveValue, token: String): Single<Number>
}
