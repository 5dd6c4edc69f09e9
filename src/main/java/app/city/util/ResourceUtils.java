/*
 * A static wrapper over ContextCompat.getColor, which resolves the colour with the context's
 * theme.
 */
package app.city.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class ResourceUtils {
    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }
}
