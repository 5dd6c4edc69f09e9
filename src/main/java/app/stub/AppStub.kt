/*
 * Adds no behaviour of its own beyond TransparentActivity.
 */
package app.stub

import ui.transparent.TransparentActivity

class AppStub : TransparentActivity()
