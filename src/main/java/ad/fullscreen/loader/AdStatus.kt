/*
 * Lets this package name the SDK's AdStatus entity without importing its full path.
 */
package ad.fullscreen.loader

typealias AdStatus = com.vellafen.api.biz.ad.entity.ad.AdStatus
