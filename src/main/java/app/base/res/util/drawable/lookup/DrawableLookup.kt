/*
 * Resolves a drawable resource id through the application context with ContextCompat; get is an
 * alias that Java sees only through the object instance.
 */
package app.base.res.util.drawable.lookup

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.context.appContext

/**
 * 按资源 id 取应用的 Drawable
 */
object DrawableLookup {

    @JvmStatic
    fun getDrawable(id: Int): Drawable? = ContextCompat.getDrawable(appContext, id)
    fun get(id: Int): Drawable? = getDrawable(id)
}
