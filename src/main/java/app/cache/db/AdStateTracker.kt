package app.cache.db

/**
 * Tracker that ProxyConfig holds (ProxyConfig.adStateTracker).
 */
interface AdStateTracker
