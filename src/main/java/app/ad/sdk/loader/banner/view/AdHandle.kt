package app.ad.sdk.loader.banner.view

/**
 * 一次广告展示的句柄
 */
interface AdHandle
