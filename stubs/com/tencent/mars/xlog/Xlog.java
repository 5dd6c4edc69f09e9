// Stand-in for Tencent Mars xlog's Xlog (native appender): writes plain text lines to <logDir>/<nameprefix>_<yyyyMMdd>.xlog.
package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Xlog implements Log.LogImp {

    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;
    public static final int LEVEL_NONE = 6;

    public static final int AppednerModeAsync = 0;

    private static final String LEVELS = "VDIWE";

    private int level = LEVEL_INFO;
    private String logDir;
    private String nameprefix;
    private boolean consoleOpen;

    /**
     * The mode, cacheDir and cacheDays arguments are ignored here, while the native appender acts
     * on them.
     */
    @Override
    public synchronized void appenderOpen(int level, int mode, String cacheDir, String logDir, String nameprefix, int cacheDays) {
        this.level = level;
        this.logDir = logDir;
        this.nameprefix = nameprefix;
        new File(logDir).mkdirs();
    }

    @Override
    public synchronized void appenderClose() {
        logDir = null;
    }

    @Override
    public void appenderFlush(boolean isSync) {
        // lines are written straight through: nothing is buffered
    }

    @Override
    public int getLogLevel() {
        return level;
    }

    @Override
    public void setConsoleLogOpen(boolean isOpen) {
        consoleOpen = isOpen;
    }

    @Override
    public synchronized void write(int level, String tag, String msg) {
        if (level < this.level) return;
        if (consoleOpen) android.util.Log.println(level + 2, tag, msg);
        if (logDir == null) return;
        Date now = new Date();
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now);
        try (FileWriter out = new FileWriter(new File(logDir, nameprefix + "_" + day + ".xlog"), true)) {
            out.write("[" + LEVELS.charAt(level) + "][" + time + "][" + tag + "] " + msg + "\n");
        } catch (IOException ignored) {
            // a line that can't be written is dropped, as the native appender does
        }
    }
}
