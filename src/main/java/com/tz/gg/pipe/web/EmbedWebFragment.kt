/*
 * Hosts a web page, resolved through the router, inside a page that has a toolbar. In
 * onActivityCreated the router fills webUrl, title and extJs from the fragment arguments, and the
 * title is then shown on the toolbar. On a first creation, a WebFragment is built through the
 * router with the url and script passed as string extras. It is then added through the child
 * fragment manager into mwebContainer. The toolbar's navigation button asks the hosting
 * BaseActivity to navigate back.
 */
package com.tz.gg.pipe.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.common.ui.arch.base.page.BaseActivity
import app.base.fragment.LazyLoadFragment
import app.kits.tab.router.databinding.PiLayoutWebEmbedBinding

@Route(path = "/pipe/sense/web/embed")
class EmbedWebFragment : LazyLoadFragment<PiLayoutWebEmbedBinding>() {


    @JvmField
    @Autowired(name = "webUrl")
    var webUrl: String? = ""

    @JvmField
    @Autowired(name = "title", required = false)
    var title: String? = ""

    @JvmField
    @Autowired(name = "extJs", required = false)
    var extJs: String? = ""

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PiLayoutWebEmbedBinding {
        return PiLayoutWebEmbedBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Injection must run before the toolbar line below, otherwise title is still its empty
        // default.
        ARouter.getInstance().inject(this)

        binding.toolbar.title = title
        // If the host is not a BaseActivity, the cast yields null and the click does nothing.
        binding.toolbar.setNavigationOnClickListener {
            (activity as? BaseActivity<*>)?.navigateBack()
        }
        // a recreated page gets its web page back from the saved state
        if (savedInstanceState != null) return

        // Resolve the core web page through the router and hand it the url and extra script
        val fragment = ARouter.getInstance().build(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 169))
            .withString(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 91), webUrl)
            .withString(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 135), extJs)
            .navigation() as WebFragment

        // Embed it into the container of this page
        childFragmentManager.beginTransaction()
            .add(
                binding.mwebContainer.id,
                fragment,
                o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 155)
            )
            .commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
