/*
 * Declares an empty marker interface with no members for types to implement.
 */
package app.media.track

interface PhraseScreen
