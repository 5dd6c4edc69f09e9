package ads.guard

import kotlinx.coroutines.launch

abstract class ReportSender : Module {

    abstract override fun getType(): String

    fun startReport(descriptor: Descriptor, noOp: Boolean = false) {
        if (noOp) {
            reportOnce(descriptor)
        } else {
            ModuleRegistry.getInstance().launchChecks(descriptor)
        }
    }

    open fun createResult(payload: Any?): Descriptor {
        val descriptor = Descriptor(getType())
        payload?.let { descriptor.extra = it }
        return descriptor
    }

    fun reportOnce(descriptor: Descriptor): Boolean {
        ModuleRegistry.getInstance().scope.launch {
            if (isEnabled(descriptor)) {
                ModuleRegistry.getInstance().runProbe(descriptor, this@ReportSender)
            }
        }
        return true
    }

    fun isSameType(descriptor: Descriptor): Boolean {
        return descriptor.type == getType()
    }

    companion object {
        const val DEFAULT_FLAG = 0

        init {
            // Decodes a string whose value is not used.
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (164.toByte().toInt() xor bs[0].toInt()).toByte()
            String(bs, Charsets.UTF_8)
        }
    }
}
