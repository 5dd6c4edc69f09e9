package app.ads.network

/** A destination that data is written to. */
interface FileSink
