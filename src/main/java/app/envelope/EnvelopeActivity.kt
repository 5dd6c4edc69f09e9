/*
 * Shows one scene screen. The TypedPayload from the launch intent goes to the shared
 * ScenesViewModel, and a StepRunner is then given two steps and started on the lifecycle scope.
 * The first step loads the scene item into the content container and asks the view model for an
 * ad. The second step shows the success tips dialog. Each step's continuation is wrapped in a
 * listener object, ResumeConsumer or ResultResumer, that is passed to the work it starts. One
 * handler serves both the finish and the exception callbacks: it logs and sets
 * neverShowSuccessTips to true.
 */
package app.envelope

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.auth.flow.DebugLog
import app.base.helper.StepRunner
import app.base.step.addStep
import app.cache.model.TypedPayload
import app.envelope.ads.ZenroRexFactoryProvider
import app.envelope.ads.ScenesViewModel
import app.envelope.databinding.ScenesActivityEnvelopeTestBinding
import app.envelope.listeners.ResultResumer
import app.envelope.listeners.ResumeConsumer
import com.app.base.ui.binding.BaseBindingActivity
import app.ui.base.binding.BaseViewModel
import kotlinx.coroutines.launch

class EnvelopeActivity : BaseBindingActivity() {

    companion object {
        /**
         * The extra key comes from the same call with the same arguments as in initBundle, and the
         * two must stay equal or the payload will not be found.
         */
        fun startActivity(context: Context, payload: TypedPayload) {
            val intent = Intent(context, EnvelopeActivity::class.java)
                .putExtra(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 195), payload)
            // A non-Activity context has no task to start into, so Android requires
            // FLAG_ACTIVITY_NEW_TASK in that case.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        fun getViewModel(activity: EnvelopeActivity): ScenesViewModel {
            return activity.getSharedViewModel()
        }
    }


    // Watches the scene's ad while the result dialog waits for it to load
    var loadResult: Observer<Boolean>? = null
    // A result that came while the ad was ready is kept here until the dialog closes
    var loading = false
    var firstLaunch = false

    /**
     * This is the same container that the first step loads the scene item into.
     */
    val sceneHost: View
        get() = (binding as ScenesActivityEnvelopeTestBinding).flContentContainer

    override val layoutId: Int
        get() {
            return R.layout.scenes_activity_envelope_test
        }


    override fun createViewModel(): BaseViewModel {
        val factory =
            ZenroRexFactoryProvider()
        // The factory builds the view model in this activity's own viewModelStore, so it lasts
        // until the activity finishes.
        return ViewModelProvider(viewModelStore, factory)[ScenesViewModel::class.java]
    }


    override fun initBundle(savedInstanceState: Bundle?) {
        // If the activity was started without this extra, the payload is null and it is passed on
        // to setScene as null.
        val payload = intent.getParcelableExtra<TypedPayload>(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 195))
        getSharedViewModel<ScenesViewModel>().setScene(payload)

        val flow = StepRunner(null)
        // Shared handler for both end callbacks of the runner
        val onEnd = Runnable {
            DebugLog.logInfo(
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 105),
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 126)
            )
            getViewModel(this@EnvelopeActivity).neverShowSuccessTips.value = true
        }
        flow.onFinish = onEnd
        flow.onException = onEnd

        addStep(this, flow) { cont ->
            DebugLog.logInfo(
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 138),
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 220)
            )
            val sceneItem = getViewModel(this@EnvelopeActivity).getSceneItem()
            sceneItem.load(
                this@EnvelopeActivity,
                (binding as ScenesActivityEnvelopeTestBinding).flContentContainer,
                ResumeConsumer(cont)
            )
            getViewModel(this@EnvelopeActivity).loadAd()
        }
        addStep(this, flow) { cont ->
            DebugLog.logInfo(
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 222),
                oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 227)
            )
            getViewModel(this@EnvelopeActivity).showSuccessTips(
                supportFragmentManager,
                ResultResumer<Boolean>(cont)
            )
        }

        // start() runs inside lifecycleScope, so its coroutine is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            flow.start()
        }

    }

    @SuppressLint("ResourceAsColor")
    override fun initViews() {
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        // Display cutout modes exist only from API 28, so older devices keep the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
    }
}
