package app.ads.network

/**
 * BaseAdListener - abstract base class for ad listeners
 */
abstract class BaseAdListener : AdListener {
}
