/*
 * Invoked as a suspend function; a null task list, or a decorator with null tracks, is skipped
 * without error.
 */
package app.junk.scan

import app.media.track.MediaTrack

// 运行删除器的各扫描任务，把找到的每个垃圾项交给 action
class ItemRunner(private val runner: FileDeleter, private val action: (MediaTrack) -> Unit) : suspend () -> Unit {
    override suspend fun invoke() {
        runner.entries?.forEach { task ->
            task.execute { decorator -> decorator.tracks?.forEach(action) }
        }
    }
}
