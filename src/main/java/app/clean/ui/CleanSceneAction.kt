/*
 * Starts a cache-clean scene. It reports a stat event named by fragment mode and clears
 * pendingItems. Then, for mode 2 or 4, it gathers every group's files into pendingItems and builds
 * one NamedAction per group. Finally it registers and shows the matching scene (id 100 or 101)
 * over the activity. Other modes, or a scan with no groups, stop after the report.
 */
package app.clean.ui

import app.cache.model.NamedAction
import app.camera.scene.model.QqCacheCleanScene
import app.clean.scenes.impl.cache.dialog.WechatCacheCleanScene
import app.clean.tx.model.TxCleanViewModel
import app.common.calls.bridge.CallBridge
import app.common.text.crypt.decode.StringDecoder
import app.core.internal.common.AnalyticsSink as StatReporter
import base.text.TextDecoder
import com.vellafen.module.tx.TxCleanFragment
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlin.jvm.internal.Lambda

/**
 * Subclassing Lambda with arity 0 and implementing () -> Unit lets an instance be passed anywhere
 * a no-argument callback is expected.
 */
class CleanSceneAction(@JvmField val fragment: TxCleanFragment) : Lambda<Unit>(0), () -> Unit {
    override fun invoke(): Unit = fragment.run {
        val sceneName = when (fragment.mode) {
            2 -> StringDecoder.decode(byteArrayOf(), 248)
            4 -> StringDecoder.decode(byteArrayOf(), 237)
            else -> StringDecoder.decode(byteArrayOf(), 112)
        }
        val params = CallBridge.newParams(byteArrayOf(), 220, sceneName)
        params.put(TextDecoder.decode(byteArrayOf(), 195), sceneName)
        CallBridge.report(
            byteArrayOf(), 141,
            StatReporter,
            params
        )
        // Clearing before the empty check ensures no files from an earlier run remain, even when
        // the method returns early.
        pendingItems.clear()
        // Both casts assume mModel is a TxCleanViewModel.
        val groups = (mModel as TxCleanViewModel).scanResult.groups
        if (groups.isNullOrEmpty()) {
            return@run
        }
        when (fragment.mode) {
            2 -> {
                val actions = ArrayList<NamedAction>()
                (mModel as TxCleanViewModel).scanResult.groups?.forEach {
                    // A group with null files makes the !! throw.
                    pendingItems.addAll(it.files!!)
                    actions.add(
                        NamedAction(
                            it.title, WechatItemAction(null)
                        )
                    )
                }
                val scene = WechatCacheCleanScene(WechatSceneCallback(fragment))
                scene.actions = actions
                // The scene must be registered under the same id that showScene asks for, here
                // 100, and under 101 in the QQ branch.
                ScenesManager.getInstance().registerScene(100, scene)
                ScenesManager.getInstance().showScene(requireActivity(), 100)
            }
            4 -> {
                val actions = ArrayList<NamedAction>()
                (mModel as TxCleanViewModel).scanResult.groups?.forEach {
                    pendingItems.addAll(it.files!!)
                    actions.add(
                        NamedAction(
                            it.title ?: "", QqItemAction(null)
                        )
                    )
                }
                val scene = QqCacheCleanScene(QqSceneCallback(fragment))
                scene.actions = actions
                ScenesManager.getInstance().registerScene(101, scene)
                ScenesManager.getInstance().showScene(requireActivity(), 101)
            }
            else -> {
            }
        }


    }

}
