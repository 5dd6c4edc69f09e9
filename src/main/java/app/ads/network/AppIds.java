/*
 * Copies view ids from R.id into public int constants under the same names, so other code can
 * reach these ids through this class. Each field holds the same value as its R.id entry, and the
 * names are kept exactly as R spells them.
 */
package app.ads.network;

/** View ids of the layouts that the generated bindings look up. */
public final class AppIds {
    /**
     * Each value is read from R, so an id that is renamed or removed from the layouts stops this
     * class from compiling.
     */
    public static final int fit_inset = R.id.fit_inset;
    public static final int tabs = R.id.tabs;
    public static final int cate_loading = R.id.cate_loading;
    public static final int pagers = R.id.pagers;
    public static final int lockToolbar = R.id.lockToolbar;
    public static final int lockClose = R.id.lockClose;
    public static final int container = R.id.container;
    public static final int lockBottomLyt = R.id.lockBottomLyt;
    public static final int divider = R.id.divider;
    public static final int lockBtn = R.id.lockBtn;
    public static final int ad_layout = R.id.ad_layout;
    public static final int logo = R.id.logo;
    public static final int icon_iv = R.id.icon_iv;
    public static final int title_tv = R.id.title_tv;
    public static final int desc_tv = R.id.desc_tv;
    public static final int adBtn = R.id.adBtn;
    public static final int iconIV = R.id.iconIV;
    public static final int title = R.id.title;
    public static final int from = R.id.from;
    public static final int date = R.id.date;
    public static final int image1 = R.id.image1;
    public static final int pw_item_close_cardscreen = R.id.pw_item_close_cardscreen;
}
