/*
 * Shows a landing page whose top and bottom containers are filled by the shared ScenesViewModel's
 * scene item, using a landing style picked at random. The view model is scoped to the host
 * activity, so other fragments of that activity get the same instance. The toolbar navigation
 * button and the system back press both end the page the same way. Each reports the scene's steps
 * and result to AnalyticsSink, opens an ARouter route and finishes the activity, but the two exits
 * use different routes.
 */
package app.scenes.landing.news

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import app.modules.scenes.R
import app.envelope.ads.ZenroRexFactoryProvider
import app.envelope.ads.ScenesViewModel
import app.modules.scenes.databinding.FragmentNewsBinding
import app.ui.base.binding.UntypedFragment as BaseFragment
import app.ui.base.binding.BaseViewModel
import com.alibaba.android.arouter.launcher.ARouter
import app.core.internal.common.AppProxy
import app.core.internal.common.AnalyticsSink
import app.shared.kit.android.tools.theme.ThemeHelper

class LandingNewsFragment : BaseFragment() {
    companion object

    // One of the enabled landing styles, picked at random; the default one when none is enabled
    private val landingStyle = arrayListOf<ScenesLandingStyle>().apply {
        // Evaluated once, when the fragment object is constructed, so the style stays fixed if the
        // view is re-created. For example, with speed enabled, clean disabled and the app not
        // launched, the pick is SPEED or NEWS.
        if (ScenesManager.getInstance().isSpeedEnabled()) {
            this.add(ScenesLandingStyle.SPEED)
        }
        if (ScenesManager.getInstance().isCleanEnabled()) {
            this.add(ScenesLandingStyle.CLEAN)
        }
        if (!AppProxy.instance.isLaunched()) {
            this.add(ScenesLandingStyle.NEWS)
        }
    }.randomOrNull() ?: ScenesLandingStyle.DEFAULT

    override fun getLayoutId(): Int = R.layout.scenes_fragment_landing_news

    /**
     * Needs the fragment to be attached, because requireActivity() throws otherwise.
     */
    override fun getViewModel(): BaseViewModel =
        ViewModelProvider(requireActivity(), ZenroRexFactoryProvider())[ScenesViewModel::class.java]

    @Suppress("KotlinConstantConditions")
    override fun initView() {
        // Added without a lifecycle owner, so the callback stays registered with the activity's
        // dispatcher until it is removed.
        activity?.onBackPressedDispatcher
            ?.addCallback(BackPressedCallback())

        (mBinding as FragmentNewsBinding).toolbarLayout.toolbarBackground
            .setBackgroundResource(ThemeHelper.backgroundResource(requireContext()))

        (mBinding as FragmentNewsBinding).toolbarLayout.toolbar.run {
            title = (mModel as ScenesViewModel).getAdConfig().path
            setNavigationOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Reports first, then opens a route that differs from the one used by the back
                    // press, then finishes the host activity.
                    this@LandingNewsFragment.reportAndExit()
                    ARouter.getInstance()
                        .build(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 255))
                        .navigation()
                    requireActivity().finish()
                }
            })
        }
        (mModel as ScenesViewModel).getSceneItem()
            .attachTop(requireActivity(), (mBinding as FragmentNewsBinding).topContainer, landingStyle)
        (mModel as ScenesViewModel).getSceneItem().attachBottom(
            requireActivity(),
            (mBinding as FragmentNewsBinding).bottomContainer,
            landingStyle
        )
    }

    // Reports the visited steps and the result of the scene
    private fun LandingNewsFragment.reportAndExit() {
        val item = (mModel as ScenesViewModel).getSceneItem()
        val descriptor = item.getDescriptor()
        val prop = hashMapOf<String, String>()
        var steps = ""
        // Builds a '+'-joined list that keeps a trailing '+'. For example, two steps named A and B
        // give "A+B+", and no steps give an empty string.
        item.steps.forEach {
            steps += item.stepName(it) + "+"
        }
        // Only result codes 201 and 202 add an extra entry: 201 stores the step list and 202
        // stores a fixed value, while other codes add neither.
        when (item.resultCode) {
            201 -> {
                prop.put(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 15), steps)
            }
            202 -> {
                prop.put(
                    oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 33),
                    o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 224)
                )
            }
        }
        // These entries are added whatever the result code, and the whole map is then logged under
        // one event name.
        prop.put(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 173), descriptor.path)
        prop.put(
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 116),
            oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 234)
        )
        AnalyticsSink
            .logEvent(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 8), prop)
    }

    override fun initData() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Enabled from creation, so every system back press reaches this handler while it stays
     * registered.
     */
    inner class BackPressedCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            this@LandingNewsFragment.reportAndExit()
            ARouter.getInstance()
                .build(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 116))
                .navigation()
            requireActivity().finish()
        }
    }

}
