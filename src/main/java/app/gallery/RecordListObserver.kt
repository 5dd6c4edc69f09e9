/*
 * RecordListObserver is a second name for EmptyStateObserver, keeping its type parameter.
 */
package app.gallery

typealias RecordListObserver<T> = EmptyStateObserver<T>
