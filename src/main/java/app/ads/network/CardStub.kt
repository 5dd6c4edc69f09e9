/*
 * Abstract AdListener with no members of its own, left for subclasses to implement.
 */
package app.ads.network

abstract class CardStub : AdListener
