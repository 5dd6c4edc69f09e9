package app.ads.network

/** The module that a service-bound feed component is built from. */
class ServiceHost
