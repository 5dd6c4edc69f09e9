/*
 * Lets code name Task.ValueHolder simply as ValueHolder.
 */
package app.task

typealias ValueHolder = Task.ValueHolder
