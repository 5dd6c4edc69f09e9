package app.core.base.data.model.config

/** The settings of a feed list. */
class FeedConfig
