/*
 * Declares a single no-argument callback, onTabsReady, for code that waits until the tabs are
 * ready.
 */
package com.app.core.tabs

/**
 * 标签渲染完成的回调
 */
interface TabsReadyCallback {
    fun onTabsReady()
}
