/*
 * Declares SplashAdBinding as a JunkExecutor subclass that adds no members of its own.
 */
package app.splash.ad

import app.framework.ui.executor.base.JunkExecutor

class SplashAdBinding : JunkExecutor()
