package api.impl.core.setup

import app.model.store.local.RetrofitApiFactory

/** Sets up the API that ApiHolder's interceptor chain calls: builds its Retrofit client. */
object Bootstrap {

    fun start() {
        RetrofitApiFactory.instance.retrofit
    }
}
