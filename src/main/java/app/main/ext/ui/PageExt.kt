package app.main.ext.ui

import android.content.Context
import android.view.View
import app.nav.ext.NavigationKt
import app.nav.ext.onClickDebounced
import app.service.component.router.launcher.NavigationServiceFactory

/** Opens the page of [route] in the titled container page. */
fun navigate(context: Context, route: String, title: String) = NavigationKt.navigate(context, route, title)

/** Opens the page of [route]. */
fun openPage(context: Context, route: String) {
    NavigationServiceFactory.build(route).navigation(context)
}

fun View.setOnClickDebounced(listener: View.OnClickListener) = onClickDebounced { listener.onClick(it) }
