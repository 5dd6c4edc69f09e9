/*
 * A static resource helper. resolveColor returns the value of a colour resource through
 * ContextCompat, which uses the context's theme where the platform supports it.
 */
package app.core.platform.internal.db.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * 资源取值的工具。
 */
public final class DrawableUtils {

    /** 颜色资源的颜色值。 */
    public static int resolveColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    private DrawableUtils() {
    }
}
