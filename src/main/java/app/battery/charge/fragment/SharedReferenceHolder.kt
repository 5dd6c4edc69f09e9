/*
 * Holds one process-wide LockConfig item in an atomic reference, which stays null until something
 * sets it.
 */
package app.battery.charge.fragment

import app.lock.screen.data.config.model.LockConfig.Item as ConfigItem

import java.util.concurrent.atomic.AtomicReference

object SharedReferenceHolder {

    @JvmField
    var sharedRef = AtomicReference<ConfigItem>()
}
