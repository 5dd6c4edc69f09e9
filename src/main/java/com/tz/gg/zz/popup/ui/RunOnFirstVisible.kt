/*
 * Suspending wrapper that just runs the given loader's load.
 */
package com.tz.gg.zz.popup.ui

import app.sdk.base.core.internal.loader.Loader

internal suspend fun runOnFirstVisible(loader: Loader) {
    loader.load()
}
