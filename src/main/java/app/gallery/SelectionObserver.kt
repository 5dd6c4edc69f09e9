/*
 * SelectionObserver is a second name for SelectedCountObserver, keeping its type parameter.
 */
package app.gallery

typealias SelectionObserver<T> = SelectedCountObserver<T>
