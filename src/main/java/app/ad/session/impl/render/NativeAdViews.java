package app.ad.session.impl.render;

/** The flag the native-ad view callbacks read before they run. */
final class NativeAdViews {
    static int flag;
}
