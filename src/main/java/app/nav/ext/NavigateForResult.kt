package app.nav.ext

import android.content.Context
import app.service.component.router.launcher.NavigationServiceFactory
import com.alibaba.android.arouter.facade.Postcard

/** Opens the page of [route], with the extras that [params] puts on its postcard. */
fun navigateForResult(context: Context, route: String, params: Postcard.() -> Unit) {
    NavigationServiceFactory.build(route).apply(params).navigation(context)
}
