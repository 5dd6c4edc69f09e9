/*
 * Integer properties that AppContext inherits; its getCfgStateIndex returns mode.
 */
package app.state

interface Ids {

    val code: Int

    val level: Int

    val mode: Int

    val size: Int

}
