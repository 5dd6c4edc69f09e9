/*
 * Exposes the black colour resource id; the private constructor prevents instances.
 */
package app.core.platform.internal.db;

import net.qiandroiddk.rufctssonar.R;

/**
 * 城市选择页用到的颜色资源。
 */
public final class ColorIds {
    public static final int black = R.color.black;

    private ColorIds() {
    }
}
