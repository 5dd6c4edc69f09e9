/*
 * Defines a WeightedPool task whose execute opens a detail screen through SceneNavigator and then
 * calls start(). It also supplies a scene descriptor with id 17, and every text field of that
 * descriptor is decoded from a byte array.
 */
package app.camera.scene.model

import android.content.Context
import app.cache.model.SceneDescriptor
import app.scenes.common.detail.SceneNavigator
import app.util.text.codec.core.StringDecoder
import lib.strings.StringDecryptor

open class NetworkSpeedTask : WeightedPool() {
    /**
     * Navigation is requested before start() runs, and the method returns true on every path.
     */
    override fun execute(context: Context): Boolean {
        SceneNavigator.openDetail(context, StringDecryptor.decodeStr(byteArrayOf(), 141))
        this.start()
        return true
    }

    override fun getSceneInfo() = SceneDescriptor(
        17,
        StringDecoder.decode(byteArrayOf(), 234),
        StringDecoder.decode(byteArrayOf(), 183),
        StringDecryptor.decodeStr(byteArrayOf(), 41),
        "",
        StringDecryptor.decodeStr(byteArrayOf(), 145),
        StringDecoder.decode(byteArrayOf(), 198),
        StringDecoder.decode(byteArrayOf(), 76),
        StringDecryptor.decodeStr(byteArrayOf(), 180)
    )
}
