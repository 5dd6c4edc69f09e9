/*
 * Another name for Clock, with the same type.
 */
package app.core.internal.common

typealias LogThrottler = Clock
