/*
 * One lazily created instance; launchChecks walks the registered modules on an IO coroutine and,
 * through runProbe, records a (module, report) pair for each match.
 */
package ads.guard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

/** 上报模块的登记处：把一次上报交给类型相同且接收它的模块，记下每个模块上报过的 */
class ModuleRegistry private constructor() {
    /**
     * SupervisorJob keeps one failed check from cancelling the scope and later launches.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val modules = CopyOnWriteArrayList<Module>()
    val reported = CopyOnWriteArrayList<Pair<Module, Descriptor>>()

    fun launchChecks(descriptor: Descriptor) {
        scope.launch {
            for (module in modules) {
                // isEnabled runs only when the type matches, because && short-circuits.
                if (module.getType() == descriptor.type && module.isEnabled(descriptor)) runProbe(descriptor, module)
            }
        }
    }

    fun runProbe(descriptor: Descriptor, module: Module) {
        reported.add(module to descriptor)
    }

    companion object {
        private val registry by lazy { ModuleRegistry() }

        @JvmStatic
        fun getInstance(): ModuleRegistry = registry
    }
}
