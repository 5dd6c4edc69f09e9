package app.ad.sdk.loader.banner.view

/**
 * 广告展示的宿主
 */
interface ViewHost
