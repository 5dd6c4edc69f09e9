package ad.scene.placement

import com.vellafen.sceneslib.manager.scenes.ScenesManager
import tools.collection.random.pool.WeightedPool

/** The scene types offered on the landing of the scene of a type, in weighted random order. */
object ScenePlacements {
    fun placementIdsOf(type: Int): List<Int> =
        ScenesManager.getInstance().getScene(type)?.let { WeightedPool.shuffled(it.availableTypes()) } ?: emptyList()
}
