/*
 * View model with no members of its own beyond its base.
 */
package app.dialog.ui.panel

import app.ui.base.binding.BaseViewModel

class PanelClickDispatcher : BaseViewModel()
