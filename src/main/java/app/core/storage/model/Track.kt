package app.core.storage.model

import app.media.track.ActionDecorator

/** An item a cleaning page found, with the size still to clean. */
typealias Track = ActionDecorator
