/*
 * Tracks the device's charging mode and battery level and pushes changes to two kinds of
 * observers. `execute` registers two broadcast receivers, `ChargerTracker` and `PowerTracker`.
 * Their callbacks go through `updateLevel` and `setState`, which change the single shared
 * `BatteryState` held in `state`. `setState` emits that state through `listeners` on the main
 * dispatcher. `updateLevel` can also send the charging mode to each `IntCallback` on a background
 * coroutine. The state object is changed in place and the same instance is emitted each time, so
 * observers that keep it will see later changes.
 */
package app.ads.foreground

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import app.base.di.AppComponentHolder
import app.base.log.LogFacade
import app.base.lib.util.bytes.ByteUtil
import app.kits.tab.router.ActionListener
import app.ui.web.host.callbacks.CallbackRegistry
import app.support.text.codec.strings.StringDecoder
import common.core.util.function.ValueConsumer
import support.state.StateHolder as StateSubject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Monitors the battery state of the device and notifies registered callbacks
 * about changes of the charging mode.
 */
object BatteryMonitor : ActionListener {
    /**
     * Lazily resolves the system battery service.
     */
    private val batteryManagerLazy = lazy {
        // The service is resolved on first access. Because `state`'s initializer reads it, that
        // first access happens when `BatteryMonitor` is first used on API 23 and up, so
        // `AppComponentHolder` must already be set up by then.
        val application = AppComponentHolder.baseAppComponent.application()
        val serviceName = byteArrayOf()
        // Undo the chained XOR encoding of the bytes.
        for (i in 13 downTo 1) {
            serviceName[i] = (serviceName[i].toInt() xor serviceName[i - 1].toInt()).toByte()
        }
        serviceName[0] = (243 xor serviceName[0].toInt()).toByte()
        application.getSystemService(String(serviceName, Charsets.UTF_8)) as BatteryManager
    }

    /**
     * The `SupervisorJob` keeps a failing launched coroutine from cancelling the scope, so later
     * emissions and callback dispatches still run.
     */
    private val monitorScope: CoroutineContext = Dispatchers.Default + SupervisorJob()
    private val monitorJob = CoroutineScope(monitorScope)

    /**
     * Publishes every new battery state to its observers.
     */
    val listeners = StateSubject<BatteryState>()
    /**
     * `updates`, `current` and `refreshEvent` are plain aliases that read `listeners` or `state`
     * again on each access.
     */
    val updates: StateSubject<BatteryState> get() = listeners

    /**
     * The state of the battery, which includes the level and information
     * about whether we are charging or not.
     */
    var state: BatteryState = BatteryState().apply {
        // Overrides `BatteryState`'s default mode of 1. Below API 23 the code cannot ask the
        // service, so it starts as not charging.
        mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (batteryManagerLazy.value.isCharging) 1 else 0
        } else {
            0
        }
    }
        private set

    val current: BatteryState get() = state

    /** The current state, posted again to refresh the observers. */
    val refreshEvent: BatteryState get() = state

    /**
     * `execute` runs these in list order. Each one catches its own registration failure, so a
     * failure in the first does not stop the second.
     */
    private val actionListeners: List<ActionListener> = listOf(ChargerTracker(), PowerTracker())

    class ChargerTracker : ActionListener {
        // The lazy holder keeps one receiver instance per tracker.
        private val receiverProvider = lazy { ChargeReceiver() }

        private val context: Context
            get() = AppComponentHolder.baseAppComponent.application()

        /**
         * Registers the charge receiver in the application context.
         */
        override fun execute() {
            val filter = IntentFilter()
            val action = byteArrayOf()
            for (i in 36 downTo 1) {
                action[i] = (action[i].toInt() xor action[i - 1].toInt()).toByte()
            }
            // The filter action is built with the same constant that `ChargeReceiver` uses to
            // check the incoming action, so the two must change together.
            action[0] = (action[0].toInt() xor 78).toByte()
            filter.addAction(String(action, Charsets.UTF_8))
            try {
                context.registerReceiver(receiverProvider.value, filter)
            } catch (e: Exception) {
                val logger = BatteryMonitor.getLogger()
                val message = byteArrayOf()
                for (i in 27 downTo 1) {
                    message[i] = (message[i].toInt() xor message[i - 1].toInt()).toByte()
                }
                message[0] = (message[0].toInt() xor 154).toByte()
                logger.error(e, String(message, Charsets.UTF_8))
            }
        }

        /**
         * A charge receiver updates the level and the charging mode from the received broadcast.
         */
        class ChargeReceiver : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (context != null && intent != null && intent.action != null) {
                    val action = intent.action
                    val expectedAction = byteArrayOf()
                    ByteUtil.unmask(expectedAction, 78)
                    if (action == String(expectedAction, Charsets.UTF_8)) {
                        val levelKey = byteArrayOf()
                        ByteUtil.unmask(levelKey, 86)
                        val level = intent.getIntExtra(String(levelKey, Charsets.UTF_8), 0)
                        val statusKey = byteArrayOf()
                        ByteUtil.unmask(statusKey, 168)
                        val status = intent.getIntExtra(String(statusKey, Charsets.UTF_8), -1)
                        // A status of 2 or 5 counts as charging. Any other value, including the
                        // default -1 when the extra is missing, gives mode 0.
                        val charging = if (status != 2 && status != 5) 0 else 1
                        // `onUpdated = false` sets the mode on the shared state without emitting
                        // or calling callbacks. The `setState` call below then publishes the mode
                        // and the level in a single emission.
                        BatteryMonitor.updateLevel(BatteryMonitor, charging, onUpdated = false)
                        val logger = BatteryMonitor.getLogger()
                        val prefix = byteArrayOf()
                        ByteUtil.unmask(prefix, 231)
                        logger.log(
                            "${String(prefix, Charsets.UTF_8)} $level" +
                                StringDecoder.decode(byteArrayOf(), 76) +
                                (charging != 0)
                        )
                        // This is the same object that `updateLevel` just changed, so it already
                        // carries the new mode when the level is added.
                        val current = BatteryMonitor.state
                        current.level = level
                        BatteryMonitor.setState(current)
                    }
                }
            }
        }
    }

    class PowerTracker : ActionListener {
        private val receiverProvider: Lazy<PowerReceiver> = lazy { PowerReceiver() }

        private val context: Context
            get() = AppComponentHolder.baseAppComponent.application()

        /**
         * Registers the power receiver for its two actions.
         */
        override fun execute() {
            val filter = IntentFilter()
            val firstAction = byteArrayOf()
            for (i in 43 downTo 1) {
                firstAction[i] = (firstAction[i].toInt() xor firstAction[i - 1].toInt()).toByte()
            }
            // This constant must match the one `PowerReceiver` uses to recognise the first action,
            // and 252 must match for the second.
            firstAction[0] = (firstAction[0].toInt() xor 249).toByte()
            filter.addAction(String(firstAction, Charsets.UTF_8))
            val secondAction = byteArrayOf()
            for (i in 46 downTo 1) {
                secondAction[i] = (secondAction[i].toInt() xor secondAction[i - 1].toInt()).toByte()
            }
            secondAction[0] = (252 xor secondAction[0].toInt()).toByte()
            filter.addAction(String(secondAction, Charsets.UTF_8))
            try {
                context.registerReceiver(receiverProvider.value, filter)
            } catch (e: Exception) {
                val logger = BatteryMonitor.getLogger()
                val message = byteArrayOf()
                for (i in 22 downTo 1) {
                    message[i] = (message[i].toInt() xor message[i - 1].toInt()).toByte()
                }
                message[0] = (message[0].toInt() xor 63).toByte()
                logger.error(e, String(message, Charsets.UTF_8))
            }
        }

        /**
         * A power receiver switches the charging mode to 1 or 0 depending on the received action.
         */
        class PowerReceiver : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (context != null && intent != null && intent.action != null) {
                    val action = intent.action
                    val firstAction = byteArrayOf()
                    ByteUtil.unmask(firstAction, 249)
                    // The first action forces mode 1 and the second forces mode 0. Both emit and
                    // notify callbacks. Any other action is ignored.
                    if (action == String(firstAction, Charsets.UTF_8)) {
                        val logger = BatteryMonitor.getLogger()
                        val message = byteArrayOf()
                        ByteUtil.unmask(message, 61)
                        logger.log(String(message, Charsets.UTF_8))
                        BatteryMonitor.updateLevel(BatteryMonitor, 1, onUpdated = true)
                    } else {
                        val otherAction = intent.action
                        val secondAction = byteArrayOf()
                        ByteUtil.unmask(secondAction, 252)
                        if (otherAction == String(secondAction, Charsets.UTF_8)) {
                            val logger = BatteryMonitor.getLogger()
                            val message = byteArrayOf()
                            ByteUtil.unmask(message, 127)
                            logger.log(String(message, Charsets.UTF_8))
                            BatteryMonitor.updateLevel(BatteryMonitor, 0, onUpdated = true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Despite the method name, `notifier` passes the charging mode (0 or 1) to `onLevel`, not the
     * battery level.
     */
    interface IntCallback {
        fun onLevel(level: Int)
    }

    val callbacks: CallbackRegistry<IntCallback> = CallbackRegistry<IntCallback>()

    /**
     * A single shared consumer. `updateLevel` stores the value in `level` before dispatch, and
     * `accept` skips null items.
     */
    private val notifier = object : ValueConsumer<IntCallback> {
        var level: Int = 0
        override fun accept(item: IntCallback?) {
            item?.onLevel(level)
        }
    }

    /**
     * `also` returns the existing `state` object, so the mode is written into the live state even
     * when `onUpdated` is false.
     */
    private fun updateLevel(monitor: BatteryMonitor, i: Int, onUpdated: Boolean) {
        val newState = state.also { it.mode = i }
        if (onUpdated) {
            monitor.setState(newState)
        }
        // The launched coroutine reads `notifier.level` when it runs, not when it is launched. A
        // quick second call can therefore send the newer value to both dispatches.
        notifier.level = i
        if (onUpdated) {
            monitorJob.launch {
                callbacks.batch().forEach(notifier)
            }
        }
    }

    /**
     * Executes the action.
     * This registers all battery trackers.
     */
    override fun execute() {
        // This logs first, then registers each tracker. For example, a later broadcast that
        // reports charging with level 80 leads to one emission with mode 1 and level 80.
        val logger = getLogger()
        val message = byteArrayOf()
        for (i in message.size - 1 downTo 1) {
            message[i] = (message[i].toInt() xor message[i - 1].toInt()).toByte()
        }
        message[0] = (53 xor message[0].toInt()).toByte()
        logger.log(String(message, Charsets.UTF_8))
        actionListeners.forEach {
            it.execute()
        }
    }

    /**
     * Creates the logger used by the battery monitor.
     */
    private fun getLogger(): LogFacade.Logger {
        // Builds the tag with the same chained-XOR walk as the other strings, then calls
        // `LogFacade.create` each time a logger is needed.
        val tag = byteArrayOf()
        for (i in tag.size - 1 downTo 1) {
            tag[i] = (tag[i].toInt() xor tag[i - 1].toInt()).toByte()
        }
        tag[0] = (66 xor tag[0].toInt()).toByte()
        return LogFacade.create(String(tag, Charsets.UTF_8))
    }

    /**
     * Updates the battery state, and sends it to the listeners on the main dispatcher.
     */
    private fun setState(newState: BatteryState) {
        state = newState
        // `Main.immediate` runs `onNext` at once when the caller is already on the main thread, as
        // a receiver registered without a handler is. Otherwise the emission is posted to the main
        // thread.
        monitorJob.launch(Dispatchers.Main.immediate) {
            listeners.onNext(newState)
        }
    }

    /**
     * The state of the battery, which includes the level and information
     * about whether we are charging or not.
     */
    class BatteryState() {
        /**
         * The last reported level of the battery.
         */
        var level: Int = 0

        /**
         * 1 while the device is charging, 0 otherwise.
         */
        var mode: Int = 1
    }
}
