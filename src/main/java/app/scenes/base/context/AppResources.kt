package app.scenes.base.context

import android.content.Context
import app.context.getAppContext

// 应用上下文
fun getAppResources(): Context = getAppContext()
