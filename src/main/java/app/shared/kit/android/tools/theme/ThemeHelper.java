/*
 * Resolves the theme's colorPrimary attribute to a colour resource id; backgroundResource returns
 * that same id.
 */
package app.shared.kit.android.tools.theme;

import android.content.Context;
import android.util.TypedValue;

/**
 * 主题相关的取值。
 */
public final class ThemeHelper {

    /** 页面主题的主色（colorPrimary）所指的颜色资源。 */
    /** The theme's background: its colour resource. */
    public static int backgroundResource(Context context) {
        return getThemeColorRes(context);
    }

    public static int getThemeColorRes(Context context) {
        TypedValue value = new TypedValue();
        // With resolveRefs true, references are followed. resourceId stays 0 when the attribute is
        // unset or holds a literal colour rather than a resource.
        context.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true);
        return value.resourceId;
    }

    private ThemeHelper() {
    }
}
