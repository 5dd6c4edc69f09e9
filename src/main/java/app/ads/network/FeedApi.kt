/*
 * Retrofit interface with three GET calls, each returning an RxJava Observable: the tab
 * categories, the messages for one category type, and a FeedItem list from the qihooApi path.
 */
package app.ads.network

import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface FeedApi {

    @GET("msgApi/v4?vgtype=getTab")
    fun fetchTabs(
        @Query("lsn") lsn: String,
        @Query("appVer") appVersion: String,
        @Query("pid") pid: String,
        @Query("cha") cha: String,
        @Query("appid") appId: String
    ): Observable<ApiResponse<List<Category>>>

    /**
     * Differs from fetchTabs by the extra ctype parameter and by wrapping its result in
     * ItemsResult instead of ApiResponse.
     */
    @GET("msgApi/v4?vgtype=getMsg")
    fun fetchMessages(
        @Query("lsn") lsn: String,
        @Query("appVer") appVersion: String,
        @Query("ctype") ctype: String,
        @Query("pid") pid: String,
        @Query("cha") cha: String,
        @Query("appid") appId: String
    ): Observable<ItemsResult<List<FeedItem>>>

    /**
     * Takes the same parameters as fetchTabs but calls a separate path and returns FeedItem lists.
     */
    @GET("qihooApi/v4")
    fun fetchQihooList(
        @Query("lsn") lsn: String,
        @Query("appVer") appVersion: String,
        @Query("pid") pid: String,
        @Query("cha") cha: String,
        @Query("appid") appId: String
    ): Observable<ItemsResult<List<FeedItem>>>
}
