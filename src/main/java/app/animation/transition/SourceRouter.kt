/*
 * Keeps a shared, mutable source and model and reports them. loadSource logs the current source's
 * desp and hands the source to the callback on the calling thread. reportStatus sends analytics
 * events to AnalyticsSink, chosen first by the model's ordinal and then by the source's. Both
 * fields are public vars, so the last assignment decides what each call sees. Because branches are
 * keyed on ordinals, reordering the constants of Model or Source changes which events are sent.
 */
package app.animation.transition

import app.core.internal.common.AnalyticsSink
import app.base.log.LogFacade
import app.strings.codec.core.impl.StringDecoder
import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.lib_common.utils.Source
import textcodec.cipher.StringCipher

object SourceRouter {

    /**
     * Starts as Source.SUSPENSE and Model.LOTTERY, and both methods read these fields at call
     * time.
     */
    var source = Source.SUSPENSE
    var model = Model.LOTTERY

    /**
     * Logs first and then invokes the callback synchronously with the source value at that moment.
     */
    fun loadSource(callback: (Source) -> Unit) {
        LogFacade.getLogger(this.javaClass.simpleName)
            .info(
                StringDecoder.decode(
                    byteArrayOf(),
                    229
                ) + source.desp
            )
        callback.invoke(source)
    }

    // Branches on the enum ordinals of the current model and source.
    fun reportStatus() {
        // Model ordinals 1 and 2 each send one model event and then at most one source event.
        // Ordinal 3 sends a single event, and only for source ordinal 9. Any other model ordinal,
        // including 0, sends nothing.
        when (model.ordinal) {
            1 -> {

                AnalyticsSink.let {
                    it.track(
                        StringDecoder.decode(
                            byteArrayOf(),
                            178
                        )
                    )
                    // Only source ordinals 1, 6, 7, 8 and 9 add a second event, so any other
                    // source sends just the model event above.
                    when (source.ordinal) {
                        1 -> {
                            it.track(
                                StringCipher.decrypt(
                                    byteArrayOf(),
                                    12
                                )
                            )
                        }

                        6 -> {
                            it.track(
                                StringCipher.decrypt(
                                    byteArrayOf(),
                                    40
                                )
                            )
                        }

                        7 -> {
                            it.track(
                                StringDecoder.decode(
                                    byteArrayOf(),
                                    170
                                )
                            )
                        }

                        8 -> {
                            it.track(
                                StringDecoder.decode(
                                    byteArrayOf(),
                                    60
                                )
                            )
                        }

                        9 -> {
                            val bytes = byteArrayOf()
                            // Runs from the last index down to 1, so each byte is XORed with its
                            // predecessor before that predecessor is rewritten. Going forward
                            // would combine bytes with already changed neighbours. Index 0 has no
                            // predecessor and uses a fixed constant instead.
                            for (i in bytes.size - 1 downTo 1) {
                                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                            }
                            bytes[0] = (44 xor bytes[0].toInt()).toByte()
                            it.track(String(bytes, Charsets.UTF_8))
                        }

                        else -> {}
                    }
                }
            }

            2 -> {

                AnalyticsSink.let {
                    it.track(
                        StringCipher.decrypt(
                            byteArrayOf(),
                            41
                        )
                    )
                    // Unlike model ordinal 1, this branch has no case for source ordinal 7, so
                    // that source sends only the model event.
                    when (source.ordinal) {
                        1 -> {
                            it.track(
                                StringDecoder.decode(
                                    byteArrayOf(),
                                    237
                                )
                            )
                        }

                        6 -> {
                            it.track(
                                StringDecoder.decode(
                                    byteArrayOf(),
                                    246
                                )
                            )
                        }

                        8 -> {
                            it.track(
                                StringCipher.decrypt(
                                    byteArrayOf(),
                                    149
                                )
                            )
                        }

                        9 -> {
                            val bytes = byteArrayOf()
                            for (i in bytes.size - 1 downTo 1) {
                                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                            }
                            // Uses the same backward chaining as the model 1 branch, but the first
                            // byte is XORed with 47 instead of 44.
                            bytes[0] = (bytes[0].toInt() xor 47).toByte()
                            it.track(String(bytes, Charsets.UTF_8))
                        }

                        else -> {}
                    }
                }
            }

            3 -> {
                // Sends no model event first, and its decoding matches the model 2, source 9
                // branch step for step.
                if (source.ordinal == 9) {
                    AnalyticsSink.let {
                        val bytes = byteArrayOf()
                        for (i in bytes.size - 1 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        bytes[0] = (bytes[0].toInt() xor 47).toByte()
                        it.track(String(bytes, Charsets.UTF_8))
                    }
                }
            }

            else -> {}
        }
    }

}
