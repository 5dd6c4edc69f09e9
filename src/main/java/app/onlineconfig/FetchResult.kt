package app.onlineconfig

/** The server's answer to ApiClient.fetch; ConfigLoadHandler only notes that it came. */
class FetchResult
