package app.battery.charge.fragment

import app.ads.settings.ConfigItem

import java.util.concurrent.atomic.AtomicReference

object SharedReferenceHolder {

    @JvmField
    var sharedRef = AtomicReference<ConfigItem>()
}
