/*
 * Puts a scene behind storage permission, routes to pages through ARouter and supplies the
 * descriptor for the scene's card. On Android 11 the storage check is keyed by the descriptor's
 * path. On older versions the base class's requestPermission is used instead. In both cases a
 * grant navigates and then closes the scene. After that, a persisted-permission check picks one of
 * two routes, and the second route passes the descriptor path as a string extra.
 */
package app.camera.scene.model

import android.content.Context
import app.cache.model.SceneDescriptor
import app.storage2.checkStoragePermission
import app.storage2.hasPersistedPermission
import app.storage2.isAndroid11
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import scene.base.SceneGuide

class WechatCleanEntryScene : SceneGuide(){

    override fun checkAndOpen(context: Context): Boolean {
        if(isAndroid11()){
            // Only a grantable result navigates and closes; a denial routes nothing from this
            // callback and leaves the scene open.
            checkStoragePermission(context, getDescriptor().path){ grantable ->
                if(grantable){
                    ARouter.getInstance().build(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 145)).navigation()
                    close()
                }
            }
        }else{
            requestPermission(context) { grantable ->
                if(grantable){
                    ARouter.getInstance()
                        .build(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 39))
                        .navigation()
                    close()
                }
            }
        }
        // This check runs on every call, whichever branch above was taken. Only the
        // persisted-permission route closes the scene; the other route leaves it open.
        if(hasPersistedPermission(context)){
            ARouter.getInstance()
                .build(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 234))
                .navigation()
            close()
        }else{
            ARouter.getInstance()
                .build(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 247))
                .withString(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 201), getDescriptor().path).navigation()
        }
        // Returns true in every case, whether or not any permission was granted.
        return true
    }

    override fun buildCardInfo(): SceneDescriptor {
        // Card id 18. The fourth text is chosen from the alternate-copy flag in ScenesManager when
        // the card is built, so changing the flag only affects cards built afterwards.
        return SceneDescriptor(
            18,
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 105),
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 70),
            if (ScenesManager.getInstance().isAlternateCopyEnabled())
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 124)
            else
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 142),
            "",
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 192),
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 69),
            "",
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 95)
        )
    }

}
