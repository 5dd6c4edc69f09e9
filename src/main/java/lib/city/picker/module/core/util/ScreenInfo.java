/*
 * Plain process-wide static ints, read and written directly with no synchronization.
 */
package lib.city.picker.module.core.util;

/**
 * 缓存的屏幕尺寸，0 表示还未取得
 */
public class ScreenInfo {
    public static int statusBarHeight;
    public static int screenWidth;
}
