// Stand-in for the Baidu mobads SDK (not available here): the setting of its landing page over the lock screen.
package com.baidu.mobads.sdk.api;

public class AppActivity {

    private static boolean showWhenLocked;

    public static void canLpShowWhenLocked(boolean show) {
        showWhenLocked = show;
    }
}
