package app.cache.model

// Event's source/target/payload: the callers pass IntPair ranges.
typealias EventNode = IntPair
