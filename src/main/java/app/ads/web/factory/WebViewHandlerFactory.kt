package app.ads.web.factory

/** The router of a card that no badge names a row for, under the name [FeedRouteLambda] uses. */
typealias WebViewHandlerFactory = AdTypeRouter
