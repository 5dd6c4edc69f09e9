/*
 * Declares Retrofit GET endpoints for a category tab list, a message list and a second news list,
 * with the first two on the msgApi/v4 path and the third on qihooApi/v4. A fixed vgtype in the
 * path picks the category or message call. Each method sends the same lsn, appVer, pid, cha and
 * appid query values. fetchMessages also sends ctype, which Retrofit leaves out of the URL when it
 * is null. Each method returns an unexecuted Call, so the caller chooses whether to execute or
 * enqueue it.
 */
package app.news.api.retrofit

import com.vellafen.apiimpl.news.entity.HttpResponse
import com.vellafen.apiimpl.news.entity.HttpResponseWarp
import com.vellafen.apiimpl.news.entity.News
import com.vellafen.apiimpl.news.entity.NewsCate
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface NewsApi{

    /**
     * 获取新闻分类tab
     *
     * @param appVer app版本
     */
    @GET(value = "msgApi/v4?vgtype=getTab")
    fun fetchNewsCategories(
        @Query("lsn") lsn: String,
        @Query("appVer") appVer: String,
        @Query("pid") pid: String,
        @Query("cha") cha: String,
        @Query("appid") appid: String
    ): Call<HttpResponse<List<NewsCate>>>

    /**
     * 获取新闻列表
     *
     * @param appVer app版本
     */
    @GET(value = "msgApi/v4?vgtype=getMsg")
    fun fetchMessages(
        @Query("lsn") lsn: String,
        @Query("appVer") appVer: String,
        @Query("ctype") ctype: String?,
        @Query("pid") pid: String,
        @Query("cha") cha: String,
        @Query("appid") appid: String
    ): Call<HttpResponseWarp<List<News>>>

    /**
     * 获取Qihoo的新闻列表
     *
     * @param appVer app版本
     */
    @GET(value = "qihooApi/v4")
    fun fetchQihooNews(
        @Query("lsn") lsn: String,
        @Query("appVer") appVer: String,
        @Query("pid") pid: String,
        @Query("cha") cha: String,
        @Query("appid") appid: String
    ): Call<HttpResponseWarp<List<News>>>
}
