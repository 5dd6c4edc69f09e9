package com.mc.cpyr.lib_common.utils

import app.game.core.common.support.ViewAnchorHelper

/**
 * 刮刮乐页的状态持有者：its guide overlay over the scratch button (ScratchLayoutListener reads it as ViewAnchorHelper)
 */
typealias MirorioState = ViewAnchorHelper
