package app.clean.ui

import app.scope.ItemStore
import com.vellafen.module.tx.TxCleanFragment

/** The WeChat clean scene's action: deletes the files the page collected. */
class WechatSceneCallback(val fragment: TxCleanFragment) : () -> Unit {
    override fun invoke() {
        ItemStore.holder.get().sendItems(2, fragment.pendingItems)
    }
}
