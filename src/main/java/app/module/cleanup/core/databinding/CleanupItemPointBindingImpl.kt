/*
 * Concrete CleanupItemBinding that passes its component and root through, adding nothing.
 */
package app.module.cleanup.core.databinding

import android.view.View
import app.core.cleanup.feature.databinding.CleanupItemBinding

class CleanupItemPointBindingImpl(bindingComponent: Any?, root: View) : CleanupItemBinding(bindingComponent, root)
