package app.cleanup.common.util

import android.content.res.Resources
import app.base.di.AppComponentHolder

/** The application's resources. */
fun getAppResources(): Resources = AppComponentHolder.baseAppComponent.context().resources
