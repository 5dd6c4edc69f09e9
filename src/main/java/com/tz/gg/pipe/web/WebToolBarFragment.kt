/*
 * Shows a toolbar-only screen reached through the ARouter path on the class. It inflates its
 * data-binding layout, then, once the activity exists, reads a RouteInfo from the shared
 * ArgsHolder instance and uses that route's group as the toolbar title. The navigation button
 * closes the hosting activity.
 */
package com.tz.gg.pipe.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.core.base.common.nav.track.RouteTracker as ArgsHolder
import app.base.fragment.LazyLoadFragment as BaseBindingFragment
import net.qiandroiddk.rufctssonar.R.layout as PipeLayoutIds
import app.kits.tab.router.databinding.PiLayoutWebToolbarBinding as WebToolbarBinding
import app.ui.web.host.bridge.Router.RouteInfo
import app.support.ext.core.args.lookup.ArgLookup as ArgsReader
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/pipe/sense/webToolbar")
class WebToolBarFragment : BaseBindingFragment<WebToolbarBinding>() {


    /**
     * Holds the route's group after onActivityCreated reads it, and stays empty when no RouteInfo
     * is found.
     */
    var title: String = ""

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): WebToolbarBinding {
        val binding = DataBindingUtil.inflate<WebToolbarBinding>(
            inflater, PipeLayoutIds.pi__layout_web_toolbar, container, false
        )

        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Creates the shared holder on first use, so ArgsHolder.instance!! below has a value.
        if (ArgsHolder.instance == null) {
            ArgsHolder.instance = ArgsHolder(null)
        }
        // A null lookup result returns early, leaving the title empty and no navigation listener
        // set. A non-null value of another type throws ClassCastException at the cast.
        val router = ArgsReader.read(
            ArgsHolder.instance!!,
            o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 117)
        ) as RouteInfo?
            ?: return
        title = router.group;
        binding.toolbar.title = title
        binding.toolbar.setNavigationOnClickListener {
            activity?.finish()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
