/*
 * Declares an abstract base for FileSink implementations, with no members.
 */
package app.ads.network

abstract class AbstractFileSink : FileSink
