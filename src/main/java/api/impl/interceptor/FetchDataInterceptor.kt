package api.impl.interceptor

import app.model.store.local.RetrofitApiFactory
import api.service.RemoteApi
import java.util.Objects
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * An interceptor that fetches data for the menu item's label in the background
 * and then passes the menu item on to the next interceptor.
 */
class FetchDataInterceptor : Interceptor2 {
    /**
     * The remote api.
     */
    private val api: RemoteApi by lazy {
        RetrofitApiFactory.instance.retrofit.create(RemoteApi::class.java)
    }

    override fun intercept(chain: Interceptor2.Chain) {
        // Get the MenuItem from the chain
        val menuItem = chain.request
        val label = menuItem.label

        // Launch a coroutine to fetch the data
        GlobalScope.launch {
            try {
                // Fetch the data
                val response = api.fetch(label)
                Objects.requireNonNull(response)
                menuItem.pending = false
                chain.proceed(menuItem)
            } catch (e: Exception) {
                // A failed fetch continues the chain as well
                menuItem.pending = false
                chain.proceed(menuItem)
            }
        }
    }

    companion object {
        // Runs once when the class is loaded; the result is not kept.
        init {
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 163)
        }
    }
}
