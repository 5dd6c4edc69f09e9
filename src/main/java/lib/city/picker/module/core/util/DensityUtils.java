/*
 * Converts dp to whole pixels by delegating to the app-wide DensityUtil object.
 */
package lib.city.picker.module.core.util;

import android.content.Context;

public class DensityUtils {
    public static int dpToPx(Context context, float dp) {
        return app.core.android.helpers.DensityUtil.INSTANCE.dp2px(dp);
    }
}
