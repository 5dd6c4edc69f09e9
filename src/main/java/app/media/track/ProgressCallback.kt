/*
 * Each use picks the types of total, current and completed.
 */
package app.media.track

/**
 * 分步任务的进度回调。
 */
interface ProgressCallback<A, B, C> {

    fun onProgress(total: A, current: B, completed: C)
}
