package app.core.config.options

/** The options of an ad request. */
class AdRequestOptions
