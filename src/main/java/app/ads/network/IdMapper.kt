package app.ads.network

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.single.SingleNever

object IdMapper : Function<Long, Single<Any>> {
    // Every value maps to a Single that never emits
    override fun apply(rawId: Long): Single<Any> {
        return SingleNever.INSTANCE
    }
}
