/*
 * Concrete PointBinding that passes its component and root through, adding nothing.
 */
package app.module.cleanup.core.databinding

import android.view.View
import app.common.module.cleanup.databinding.PointBinding

class CleanupFragmentPointBindingImpl(bindingComponent: Any?, root: View) : PointBinding(bindingComponent, root)
