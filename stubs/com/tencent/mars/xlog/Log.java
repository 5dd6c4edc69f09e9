// Stand-in for Tencent Mars xlog's Log (a native library, not loadable on the JVM): hands lines to the LogImp set.
package com.tencent.mars.xlog;

public class Log {

    public interface LogImp {
        void appenderOpen(int level, int mode, String cacheDir, String logDir, String nameprefix, int cacheDays);

        void appenderClose();

        void appenderFlush(boolean isSync);

        void setConsoleLogOpen(boolean isOpen);

        void write(int level, String tag, String msg);

        int getLogLevel();
    }

    /**
     * This starts as null, so every call below is dropped until setLogImp is called, whereas Mars
     * starts with a default that writes to logcat.
     */
    private static LogImp logImp;

    public static void setLogImp(LogImp imp) {
        logImp = imp;
    }

    public static void appenderOpen(int level, int mode, String cacheDir, String logDir, String nameprefix, int cacheDays) {
        if (logImp != null) logImp.appenderOpen(level, mode, cacheDir, logDir, nameprefix, cacheDays);
    }

    public static void appenderClose() {
        if (logImp != null) logImp.appenderClose();
    }

    public static void appenderFlushSync(boolean isSync) {
        if (logImp != null) logImp.appenderFlush(isSync);
    }

    public static int getLogLevel() {
        return logImp != null ? logImp.getLogLevel() : Xlog.LEVEL_NONE;
    }

    public static void setConsoleLogOpen(boolean isOpen) {
        if (logImp != null) logImp.setConsoleLogOpen(isOpen);
    }

    public static void v(String tag, String msg) {
        if (logImp != null) logImp.write(Xlog.LEVEL_VERBOSE, tag, msg);
    }

    public static void d(String tag, String msg) {
        if (logImp != null) logImp.write(Xlog.LEVEL_DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        if (logImp != null) logImp.write(Xlog.LEVEL_INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        if (logImp != null) logImp.write(Xlog.LEVEL_WARNING, tag, msg);
    }

    public static void e(String tag, String msg) {
        if (logImp != null) logImp.write(Xlog.LEVEL_ERROR, tag, msg);
    }
}
