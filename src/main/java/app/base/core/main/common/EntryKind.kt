package app.base.core.main.common

/** The kind of a configuration entry. */
class EntryKind
