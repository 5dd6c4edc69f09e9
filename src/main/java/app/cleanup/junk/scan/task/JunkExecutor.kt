package app.cleanup.junk.scan.task

/** A junk scan task of the clean list (the scan tasks are the SyncTasks the file deleter runs). */
typealias JunkExecutor = app.sync.task.base.SyncTask
