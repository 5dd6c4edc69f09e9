package app.module.core.tab.kuaishou

/**
 * 快手视频模块打开视频后交回的句柄
 */
interface JunkExecutor : app.kits.tab.target.event.FragmentProvider
