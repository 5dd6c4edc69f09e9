package app.news.popup

import app.launcher.data.AppDao

/** A popup page that keeps the record of when it was shown. */
interface ImageTextTemplateBinding {
    fun getBannerInfo(): AppDao
}
