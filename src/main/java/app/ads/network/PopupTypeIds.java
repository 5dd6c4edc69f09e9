/*
 * Copies the popup icon drawable ids from R.drawable into public int constants, keeping R's names,
 * so callers can reach them through this class.
 */
package app.ads.network;

/** Icons of the news popup pages. */
public final class PopupTypeIds {
    public static final int news_icon_pop_qq = R.drawable.news_icon_pop_qq;
    public static final int news_icon_pop_wechat = R.drawable.news_icon_pop_wechat;
    public static final int news_tp_pop_power_out = R.drawable.news_tp_pop_power_out;
    public static final int news_tp_pop_yxsdbm = R.drawable.news_tp_pop_yxsdbm;
    public static final int news_tp__pop_danliangxj = R.drawable.news_tp__pop_danliangxj;
}
