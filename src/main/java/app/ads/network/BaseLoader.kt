package app.ads.network

/** Base of the service-bound feed component. */
abstract class BaseLoader : AdListener
