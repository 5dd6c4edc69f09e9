/*
 * Copies the router extras title, webUrl and extJs from the arguments of EmbedWebFragment into its
 * fields. inject first stores the SerializationService, then reads each key as a string, so a
 * missing key sets that field to null.
 */
package com.tz.gg.pipe.web

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 *
 * 自动生成的ARouter注入辅助类, 勿动
 *
 */
class `EmbedWebFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as EmbedWebFragment
        // Throws if the fragment has no arguments bundle.
        substitute.title = substitute.getArguments()!!
            .getString(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 240))
        substitute.webUrl = substitute.getArguments()!!
            .getString(o0oooO0o.ooOoO0o0.o0OOoOo0.oO0ooO0o.oO0ooO0o.oO0ooO0o.oO0ooO0o(byteArrayOf(), 78))
        substitute.extJs = substitute.getArguments()!!
            .getString(oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 146))
    }
}
