package app.cylelor.ui

/** The media list page under the names its observers also use (same members, same use) */
typealias JunkExecutor = CyleLorFragment

typealias AudioCleanFragment = CyleLorFragment
