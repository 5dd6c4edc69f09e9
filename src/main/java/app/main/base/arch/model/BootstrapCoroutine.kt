package app.main.base.arch.model

import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Runs after the scenes are registered: each scene scans for what it would offer (its pre-offer task). */
class BootstrapCoroutine(owner: SceneBase, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (scene in ScenesManager.getInstance().getScenes().values) {
            scene.onCallback {}
        }
    }
}
