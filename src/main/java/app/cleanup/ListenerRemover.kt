package app.cleanup

import java.util.concurrent.CancellationException
import app.base.log.LogFacade
import strings.codec.ByteStringDecoder
import support.strings.StringDecoder

/**
 * Completion callback for the work tied to [entry]. It logs how the work finished and, unless it
 * was cancelled, removes [entry] from [AdLoaderApi.pending].
 */
internal class ListenerRemover(
    /** The owner of [entry]. */
    private val cache: AdLoaderApi,

    /** The entry to drop from [AdLoaderApi.pending]. */
    private val entry: AdLoaderApi.Entry,
) : (Throwable?) -> Unit {

    /**
     * @param throwable [CancellationException] when the work was cancelled; anything else,
     *   including `null`, removes [entry].
     */
    override fun invoke(throwable: Throwable?) {
        if (throwable is CancellationException) {
            LogFacade.getLogger(ByteStringDecoder.decode(byteArrayOf(), 38))
                    .info(ByteStringDecoder.decode(byteArrayOf(), 73))
        } else {
            LogFacade.getLogger(ByteStringDecoder.decode(byteArrayOf(), 180))
                    .info(StringDecoder.decode(byteArrayOf(), 183))
            cache.pending.remove(entry)
        }
    }
}
