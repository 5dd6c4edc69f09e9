package app.core.sdk.api.model.config

/** The configuration of a feed source. */
class SourceConfig
