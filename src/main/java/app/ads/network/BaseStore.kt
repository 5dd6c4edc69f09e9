/*
 * Declares an empty abstract base type with nothing to inherit.
 */
package app.ads.network

abstract class BaseStore
