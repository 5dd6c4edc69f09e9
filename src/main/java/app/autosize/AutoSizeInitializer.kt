/*
 * Keeps the application context in a static field at startup and registers an AdaptListener on the
 * AutoSizeConfig singleton. It also tells AutoSize to skip adapting each activity whose class name
 * in the array resolves.
 */
package app.autosize

import android.annotation.SuppressLint
import android.content.Context
import androidx.startup.Initializer
import app.model.store.AdaptListener
import me.jessyan.autosize.AutoSizeConfig

class AutoSizeInitializer : Initializer<Boolean> {
    companion object {
        /**
         * Assigned first thing in create; any read before this initializer runs throws
         * UninitializedPropertyAccessException.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var appContext: Context
    }

    override fun create(context: Context): Boolean {
        appContext = context
        AutoSizeConfig.getInstance().setOnAdaptListener(AdaptListener())

        // 添加忽略屏幕适配的类名
        arrayOf<String>().asIterable().mapNotNull {
            try {
                Class.forName(it)
            } catch (e: Exception) {
                // A name that does not resolve to a class is dropped by mapNotNull instead of
                // failing startup.
                null
            }
        }.forEach {
            AutoSizeConfig.getInstance().externalAdaptManager.addCancelAdaptOfActivity(it)
        }

        return true
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf()
    }
}
