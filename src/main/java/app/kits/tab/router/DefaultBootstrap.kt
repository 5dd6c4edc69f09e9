/*
 * Plain Bootstrap implementation that adds no members of its own.
 */
package app.kits.tab.router

class DefaultBootstrap : Bootstrap
