package app.core.common.util.track.target

/** A target whose events are tracked. */
interface TrackedTarget
