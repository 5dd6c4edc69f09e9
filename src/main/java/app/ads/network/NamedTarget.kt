package app.ads.network

import app.core.common.util.track.target.TrackedTarget

class NamedTarget(val name: String, val target: TrackedTarget)
