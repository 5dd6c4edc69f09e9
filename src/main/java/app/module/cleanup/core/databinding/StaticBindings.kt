/*
 * Declares five concrete bindings, each handing its component and root to StaticLayoutBinding with
 * zero local fields and adding no members of its own beyond the base class.
 */
package app.module.cleanup.core.databinding

import android.view.View
import app.ui.binding.layout.StaticLayoutBinding

// Bindings of the module's layouts that no code reads views through
class CleanupFragmentAppManagerMainBindingImpl(c: Any?, root: View) : StaticLayoutBinding(c, root, 0)
class CleanupFragmentPointToolBindingImpl(c: Any?, root: View) : StaticLayoutBinding(c, root, 0)
class CleanupItemAppManagerPageAppSizeBindingImpl(c: Any?, root: View) : StaticLayoutBinding(c, root, 0)
class CleanupItemAppManagerPageInstallTimeBindingImpl(c: Any?, root: View) : StaticLayoutBinding(c, root, 0)
class CleanupItemAppManagerPageUseFrequencyBindingImpl(c: Any?, root: View) : StaticLayoutBinding(c, root, 0)
