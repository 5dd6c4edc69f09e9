package app.main.ui.news;

// The news pages' colours
public final class AppColors {
    public static final int news_color_tab = app.news.R.color.news_color_tab;
}
