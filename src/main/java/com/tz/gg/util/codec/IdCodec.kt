package com.tz.gg.util.codec

/** Ad names of a configuration, used as ad unit ids as they are. */
typealias IdCodec = app.cleanup.TextLookup
