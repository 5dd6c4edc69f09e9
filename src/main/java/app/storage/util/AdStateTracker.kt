package app.storage.util

/**
 * Root under which DirectoryPaths keeps the app's folders: the external storage, or "" when it is not mounted.
 */
object AdStateTracker {

    fun getCacheDirPath(): String = FileCacheUtils.getExternalStoragePath()
}
