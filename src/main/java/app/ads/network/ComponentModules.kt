package app.ads.network

/** The host and modules a news list's component is built from. */
class ActivityHost

class ActivityModule

class ContextModule

class ServiceModule
