/*
 * RemoveTarget is a second name for Task.ValueHolder, which GalleryActivity wraps each photo in
 * before removal.
 */
package app.gallery.media.job.target

import app.task.Task

typealias RemoveTarget = Task.ValueHolder
