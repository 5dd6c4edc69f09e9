/*
 * Gives ApiResponse carrying an AdConfig of T a single class name.
 */
package app.ads.network

class ItemsResult<T> : ApiResponse<AdConfig<T>>()
