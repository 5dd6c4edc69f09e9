package com.mc.cpyr.lib_common.dialog

/** The page's dialog helper under the name the scratch card uses. */
typealias DialogManager = DialogHelper
