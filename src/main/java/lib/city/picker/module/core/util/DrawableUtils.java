/*
 * Returns null for id 0 without any resource lookup; every other id goes to
 * ContextCompat.getDrawable.
 */
package lib.city.picker.module.core.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class DrawableUtils {
    /** 配置里的图片资源 id，0 表示不设置 */
    public static Drawable createDrawable(Context context, int resId) {
        return resId == 0 ? null : ContextCompat.getDrawable(context, resId);
    }
}
