/*
 * Abstract internal base for classes that implement AdListener; it adds no members of its own.
 */
package app.ads.network

internal abstract class BaseTask : AdListener
