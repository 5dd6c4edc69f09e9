/*
 * Implements a news repository that fetches category news, channel lists and hot news through a
 * lazily built NewsApi service, and keeps a per-page file cache that a registry flag switches on
 * and off. Each fetch runs on the IO dispatcher. It first needs ComponentRegistry's active
 * listener to exist and match kind 0, then sends that listener's title, subtitle, label, summary
 * and footer as request arguments. Results come back as AdRequestContext with code 0 on success or
 * 1 with a decoded message on failure. News items pass through toNewsResult and toViewState, and
 * each row carries a NewsItemBinder that sets click listeners once a view bundle is delivered.
 */
package ads.cpu

import android.content.Context
import android.view.View
import app.log.fragment.AppLogTag
import app.log.log
import app.log.fragment.ComponentRegistry
import app.media.track.KeyValuePair as AdRequestContext
import app.media.track.ResultCallback
import app.network.ApiFactory
import app.news.api.repository.NewsRepository
import app.news.api.retrofit.NewsApi
import app.storage.util.ContextAccessor
import app.view.state.StringPair
import app.view.state.ViewBundle
import app.view.state.ViewState
import bits.util.ByteBits
import com.vellafen.apiimpl.news.entity.HttpResponseWarp
import com.vellafen.apiimpl.news.entity.News
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import strings.cipher.StringCipher
import strings.decoder.StringDecoder

/**
 * Callers normally reach this through the lazy companion instance; the only state it holds is the
 * lazily created service.
 */
class News360Impl : NewsRepository {

    /**
     * The service is built with the base server address the first time a fetch method reads it, so
     * constructing the repository does no network setup.
     */
    private val service by lazy {
        ApiFactory.instance.createService(
            app.network.ServerAddress.baseUrl, NewsApi::class.java, null
        )
    }

    override suspend fun fetchCategoryNews(cate: String?, page: Int): AdRequestContext<List<ViewState>> = withContext(Dispatchers.IO) {
        // If there is no active listener, or its kind is not 0, the call returns code 1 before any
        // request is made.
        val param = ComponentRegistry.registry().activeListener()
            ?: return@withContext AdRequestContext(1, StringDecoder.decode(byteArrayOf(), 155))
        if (!param.matchesKind(0)) {
            return@withContext AdRequestContext(1, StringDecoder.decode(byteArrayOf(), 56))
        }
        // execute() is a blocking call, which is why the body runs on Dispatchers.IO. Anything it
        // throws is caught and becomes a null body, which toNewsResult then reports as a failure.
        var resp = try {
            service.fetchMessages(
                param.title,
                param.subtitle,
                cate,
                param.label,
                param.summary,
                param.footer
            ).execute().body()
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }

        toNewsResult(resp)
    }

    /**
     * 获取新闻频道
     */
    override suspend fun fetchNewsPage(page: Int): AdRequestContext<List<StringPair>> = withContext(Dispatchers.IO) {
        val param = ComponentRegistry.registry().activeListener()
            ?: return@withContext AdRequestContext(1, StringDecoder.decode(byteArrayOf(), 67))
        if (!param.matchesKind(0)) {
            return@withContext AdRequestContext(1, StringCipher.decrypt(byteArrayOf(), 65))
        }
        val resp = try {
            service.fetchNewsCategories(
                param.title,
                param.subtitle,
                param.label,
                param.summary,
                param.footer
            ).execute().body()
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
        // Failures are reported in two steps, each with its own code-1 message: a null body (the
        // request threw or returned no body), then a missing or empty data list.
        if (resp == null) {
            return@withContext AdRequestContext(
                1, StringCipher.decrypt(byteArrayOf(), 141)
            )
        }
        val data = resp.data
        if (data.isNullOrEmpty()) {
            return@withContext AdRequestContext(
                1, StringDecoder.decode(byteArrayOf(), 200)
            )
        }
        // Only entries flagged available are kept, each as a pair of its name and its c field. For
        // example, three channels with the middle one unavailable give a two-element list.
        val newsCates = data.run {
            val lst = ArrayList<StringPair>()
            this.forEach {
                if (it.available) {
                    lst.add(StringPair(it.name, it.c))
                }
            }
            lst
        }
        // Code 0 is returned even if every entry was unavailable, in which case the list is empty.
        AdRequestContext(0, StringDecoder.decode(byteArrayOf(), 158), newsCates)
    }

    override suspend fun fetchHotNews(page: Int): AdRequestContext<List<ViewState>> = withContext(Dispatchers.IO) {
        val param = ComponentRegistry.registry().activeListener()
            ?: return@withContext AdRequestContext(1, StringDecoder.decode(byteArrayOf(), 240))
        if (!param.matchesKind(0)) {
            return@withContext AdRequestContext(1, StringCipher.decrypt(byteArrayOf(), 241))
        }
        // Uses the same listener fields as the category fetch but sends no category, and shares
        // toNewsResult for mapping.
        var resp = try {
            service.fetchQihooNews(
                param.title,
                param.subtitle,
                param.label,
                param.summary,
                param.footer
            ).execute().body()
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
        toNewsResult(resp)
    }

    override suspend fun loadCachedNews(pageName: String): List<ViewState>? {
        // When the registry flag is false, this returns null without touching the disk.
        val active = ComponentRegistry.registry().flag
        log(AppLogTag.NEWS, StringCipher.decrypt(byteArrayOf(), 128), StringDecoder.decode(byteArrayOf(), 118) + active)
        if (active) {
            return withContext(Dispatchers.IO) {
                var file = cacheFileFor(pageName)
                ReadFromCacheContinuation(this@News360Impl, pageName).readFromCache()
            }
        } else {
            return null
        }
    }

    override suspend fun writeToCache(pageName: String, destList: List<ViewState>?): Boolean {
        val active = ComponentRegistry.registry().flag
        log(
            AppLogTag.NEWS,
            StringDecoder.decode(byteArrayOf(), 214),
            StringDecoder.decode(byteArrayOf(), 136) + active + StringDecoder.decode(byteArrayOf(), 73) + (destList?.size ?: 0))
        // Writing needs both the flag and a non-null list; otherwise false is returned at once.
        // The log above counts a null list as size 0.
        if (active && destList != null) {
            return withContext(Dispatchers.IO) {
                var file = cacheFileFor(pageName)
                WriteToCacheAction(destList, this@News360Impl, pageName).write()
            }
        } else {
            return false
        }
    }

    /**
     * The response wraps an object whose own data field holds the list, so two nullable levels are
     * checked. A null wrapper and an empty inner list each give their own code-1 message.
     */
    private fun toNewsResult(warp: HttpResponseWarp<List<News>>?): AdRequestContext<List<ViewState>> {
        if (warp == null) {
            return AdRequestContext(1, StringCipher.decrypt(byteArrayOf(), 92))
        }
        val data = warp?.data
        if (data?.data.isNullOrEmpty()) {
            return AdRequestContext(1, StringCipher.decrypt(byteArrayOf(), 184))
        }
        // Every item is mapped, so the result keeps the response list's length and order.
        var newsList = data?.data?.run {
            this.map {
                toViewState(it)
            }
        }

        return AdRequestContext(0, StringDecoder.decode(byteArrayOf(), 158), newsList)
    }

    /**
     * Copies one News item onto a new ViewState: title to badge, source to name, timestamp to
     * description, image URLs to tags and the article link to extra, with url left empty.
     */
    private fun toViewState(it: News): ViewState {
        val viewState = ViewState()
        viewState.badge = it.title
        viewState.url = ""
        viewState.name = it.from
        viewState.description =  it.timestamp
        viewState.tags = it.imageUrls
        viewState.extra = it.url
        viewState.label = StringCipher.decrypt(byteArrayOf(), 151)
        viewState.bundleRef = NewsItemBinder(viewState)
        // Two images give type 1; a null or empty tags list gives type 0.
        viewState.type = if ((viewState.tags?.size?:0)>0) 1 else 0
        return viewState
    }

    /**
     * 获取缓存
     */
    private fun cacheFileFor(pageName: String): File {
        // A non-empty page name is replaced by the hex form of its digest, so the file name does
        // not depend on the name's characters. An empty name, or a digest algorithm that is not
        // available, leaves the raw name in place.
        var name = pageName
        try {
            if (pageName.isNotEmpty()) {
                val messageDigest =
                    MessageDigest.getInstance(StringDecoder.decode(byteArrayOf(), 5))
                var digest: ByteArray =
                    messageDigest.digest(pageName.toByteArray(Charsets.UTF_8))
                val buffer = StringBuffer()
                var shaHex: String
                var digestLength = digest.size
                var len = 0
                while(len < digestLength){
                    val i = digest[len]
                    // The byte is masked with 0xFF first, because toHexString on a negative byte's
                    // int value would give eight hex digits.
                    shaHex = Integer.toHexString(ByteBits.mask(i, 0xFF))
                    // Values below 16 give a single hex digit, so they get the decoded prefix
                    // before being appended.
                    if (shaHex.length == 1) {
                        shaHex = StringDecoder.decode(byteArrayOf(), 109) + shaHex
                    }
                    buffer.append(shaHex)
                    len++
                }
                name = buffer.toString()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val context = ContextAccessor.context
        // The external cache directory is used when it exists, otherwise the internal one. The
        // subdirectory is only named here, not created.
        var cacheDir: File = context.externalCacheDir ?: context.cacheDir
        var location = File(cacheDir, StringCipher.decrypt(byteArrayOf(), 183))
        var file = File(location, name)
        return file
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first accesses still create a
         * single instance.
         */
        val instance by lazy {
            News360Impl()
        }

        fun cacheFileFor(impl: News360Impl, pageName: String): File = impl.cacheFileFor(pageName)
    }

    /**
     * Receives a ViewBundle as its result, stores its key and its anchor's context, then puts one
     * shared click listener on each primary view.
     */
    class NewsItemBinder(val news: ViewState) : ResultCallback<Any> {

        private var pn = ""
        private var context: Context = ContextAccessor.context

        /**
         * The lookup uses pn at first access, so it has to run after accept has stored the key.
         * The listener wraps it in another lazy to delay the read until it is needed.
         */
        val cachePage by lazy {
            ComponentRegistry.registry().lookup(
                pn
            )
        }

        /**
         * Built on the first accept, after the context is set, and captures that context. Later
         * accept calls reuse this listener even if the anchor's context has changed.
         */
        val listener: View.OnClickListener by lazy { CpuClickListener(CpuAdRenderer.CpuAdHolder(context, news, lazy { cachePage })) }

        override fun accept(t: Any) {
            // An argument that is not a ViewBundle throws ClassCastException.
            val holder = t as ViewBundle
            pn = holder.key
            context =  holder.anchor.getContext()
            holder.primaryViews.forEach {
                it.setOnClickListener(listener)
            }
        }
    }
}
