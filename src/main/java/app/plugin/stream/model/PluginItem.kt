package app.plugin.stream.model

/** A row of a news list that a plugin fills. */
class PluginItem
