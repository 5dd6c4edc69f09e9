// Stand-in for Toasty (GrenderG/Toasty, served only by JitPack): the global settings its toasts read, with the library's defaults.
package es.dmoji.toasty;

import android.graphics.Typeface;
import android.widget.Toast;

public class Toasty {
    public static Typeface currentTypeface = Typeface.create("sans-serif-condensed", Typeface.NORMAL);
    public static int textSize = 16;
    public static boolean tintIcon = true;
    public static boolean allowQueue = true;
    public static Toast lastToast = null;
}
