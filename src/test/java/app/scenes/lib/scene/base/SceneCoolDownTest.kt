/*
 * Registers a NetworkSpeedScenes and a SingleSpeedScenes with the ScenesManager singleton and
 * checks which type numbers the network scene offers. It then launches the signal scene and checks
 * that type 26 is no longer offered by the network scene.
 */
package app.scenes.lib.scene.base

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.camera.scene.model.NetworkSpeedScenes
import app.camera.scene.model.SingleSpeedScenes
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A scene that has just been opened is not offered on another scene's landing within its cool-down. */
@RunWith(RobolectricTestRunner::class)
class SceneCoolDownTest {

    @Test
    fun aSceneJustOpenedIsNotOfferedAgain() {
        val network = NetworkSpeedScenes()
        val signal = SingleSpeedScenes()
        ScenesManager.getInstance().addScene(network)
        ScenesManager.getInstance().addScene(signal)
        assertTrue(26 in network.availableTypes())
        assertFalse(4 in network.availableTypes())

        // Launching the other scene is the only step between the two checks of 26, so it is what
        // changes the network scene's available types.
        signal.launch(RuntimeEnvironment.getApplication())

        assertFalse(26 in network.availableTypes())
    }
}
