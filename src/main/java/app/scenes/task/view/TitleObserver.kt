/*
 * Rewrites the fragment's title only when the observed pair's value is true; a false or null value
 * leaves the title as it was. The text comes from a builder returned by HashUtils.newBuilder, with
 * three pieces appended in order: a 24-byte prefix, a StringDecoder result and a 30-byte suffix.
 */
package app.scenes.task.view

import androidx.lifecycle.Observer
import app.ui.binding.layout.TaskBinding
import app.media.track.KeyValuePair
import app.util.text.codec.decode.StringDecoder
import app.util.view.support.HashUtils

class TitleObserver<T>(private val fragment: SceneTaskFragment) : Observer<T> {
    override fun onChanged(value: T) {
        if ((value as KeyValuePair<*>).value as Boolean? == true) {
            val binding = fragment.binding as TaskBinding
            val titleView = binding.titleView
            val builder = HashUtils.newBuilder(byteArrayOf(), 110, titleView)
            // Each byte is XOR-chained with the one before it; the first one uses a fixed key.
            val prefixBytes = ByteArray(24)
            for (index in 23 downTo 1) {
                prefixBytes[index] = (prefixBytes[index].toInt() xor prefixBytes[index - 1].toInt()).toByte()
            }
            prefixBytes[0] = (32 xor prefixBytes[0].toInt()).toByte()
            builder.append(String(prefixBytes, Charsets.UTF_8))
                .append(StringDecoder.decode(byteArrayOf(), 110))
            // The suffix is decoded the same way as the prefix, over 30 bytes and with its own
            // first-byte key.
            val suffixBytes = ByteArray(30)
            for (index in 29 downTo 1) {
                suffixBytes[index] = (suffixBytes[index].toInt() xor suffixBytes[index - 1].toInt()).toByte()
            }
            suffixBytes[0] = (214 xor suffixBytes[0].toInt()).toByte()
            // This final assignment is the only write to the view, so nothing appears until all
            // three parts have been appended.
            titleView.text = builder.append(String(suffixBytes, Charsets.UTF_8)).toString()
        }
    }
}
