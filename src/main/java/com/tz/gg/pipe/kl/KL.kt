/*
 * ARouter provider contract with an on/off flag and an ActionListener that may be null.
 */
package com.tz.gg.pipe.kl

import app.kits.tab.router.ActionListener
import com.alibaba.android.arouter.facade.template.IProvider

interface KL : IProvider {
    fun setEnabled(enabled: Boolean)
    fun isEnabled(): Boolean
    fun getSettings(): ActionListener?
}
