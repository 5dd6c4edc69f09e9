/*
 * Holds three fixed integer resource identifiers, one per icon, as constants.
 */
package app.image.loader2;

public final class AppIcons {

    public final static int api_icon_image_empty = 2131623936;

    public final static int api_icon_progress = 2131623937;

    public final static int ic_launcher = 2131623941;


}
