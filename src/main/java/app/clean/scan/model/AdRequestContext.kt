package app.clean.scan.model

/** A scan status event of the WeChat/QQ clean: the junk scan's [app.media.track.Command]. */
typealias AdRequestContext = app.media.track.Command
