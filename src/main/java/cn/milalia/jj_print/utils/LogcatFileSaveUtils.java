/*
 * Copies this app's own lines from the device logcat into a text file on a background thread. A
 * lazily created singleton holds the process id and a LogDumper thread. start() prepares the
 * folder and launches that thread, which runs the logcat command and appends to a timestamp-named
 * file each line that contains the process id. stop() asks the thread to finish and drops it, so a
 * later start() builds a fresh one. The Manager methods pick the folder and route through the
 * singleton.
 */
package cn.milalia.jj_print.utils;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 保存Log日志
 */
public class LogcatFileSaveUtils {

    /**
     * Created on the first getInstance() call.
     */
    private static LogcatFileSaveUtils INSTANCE = null;
    /**
     * Static and set only by setFolderPath; it always ends with "/".
     */
    private static String PATH_LOGCAT;
    private LogDumper mLogDumper = null;
    /**
     * Process id of this app, matched as text against each logcat line.
     */
    private int mPId;
    private SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd");
    /**
     * Used both in the log file name and as the prefix of every written line.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Reflects only calls to start, stop and setStartCollect, not whether the thread is actually
     * running.
     */
    private boolean isStartCollect = false;

    /**
     * 获取实例
     */
    public static LogcatFileSaveUtils getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new LogcatFileSaveUtils();
        }
        return INSTANCE;
    }

    private LogcatFileSaveUtils() {
        mPId = android.os.Process.myPid();
    }

    /**
     * Log日志保存路径
     */
    private void setFolderPath(String logDir) {
        File f = new File(logDir);
        // mkdirs may fail silently; the isDirectory check below catches that, and also a path that
        // is an existing file.
        if (!f.exists()) f.mkdirs();
        if (!f.isDirectory()) {
            throw new IllegalArgumentException("The logcat folder path is not a directory: " + logDir);
        }
        if (!logDir.endsWith("/")) logDir += "/";
        PATH_LOGCAT = logDir;
    }

    /**
     * 开始收集日志
     *
     * @param logDir 指定文件夹目录
     */
    public void start(String logDir) {
        setFolderPath(logDir);
        // A dumper is made only if none exists; because a Thread can be started only once, stop()
        // must clear this field before start() is called again.
        if (mLogDumper == null) {
            mLogDumper = new LogDumper(String.valueOf(mPId), PATH_LOGCAT);
        }
        isStartCollect = true;
        mLogDumper.start();
    }

    /**
     * 收集日志
     */
    private class LogDumper extends Thread {

        private Process logcatProc;
        private BufferedReader mReader = null;
        /**
         * Volatile so that stopLogs, called from another thread, is seen by the reading loop.
         */
        private volatile boolean mRunning = true;
        String cmds = null;
        private String mPID;
        private FileOutputStream out = null;

        public LogDumper(String pid, String dir) {
            mPID = pid;
            try {
                // Opened in append mode with a name precise to the second, so two starts within
                // the same second share one file; if opening fails, out stays null and lines are
                // read but discarded.
                out = new FileOutputStream(new File(dir, "logcat-" + timeFormat.format(new Date()) + ".log"), true);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            cmds = "logcat";
        }

        @Override
        public void run() {
            try {
                logcatProc = Runtime.getRuntime().exec(cmds);
                mReader = new BufferedReader(new InputStreamReader(logcatProc.getInputStream()), 1024);
                String line;
                // readLine blocks, so a stop request takes effect only when the next logcat line
                // arrives or the stream ends; the second flag check stops that line from being
                // written.
                while (mRunning && (line = mReader.readLine()) != null && mRunning) {
                    if (line.length() == 0) continue;
                    // Plain substring test, so a line counts as ours if the pid digits appear
                    // anywhere in it.
                    if (out != null && line.contains(mPID)) {
                        out.write((timeFormat.format(new Date()) + " \u00a0" + line + "\n").getBytes());
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Runs on normal end, stop or IOException, killing the logcat process and closing
                // both streams.
                if (logcatProc != null) {
                    logcatProc.destroy();
                    logcatProc = null;
                }
                if (mReader != null) {
                    try {
                        mReader.close();
                        mReader = null;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    out = null;
                }
            }
        }

        public void stopLogs() {
            mRunning = false;
        }
    }

    /**
     * 开始收集logcat
     */
    public void startLogcatManager(Context context) {
        final File file = FileUtils.createLogFilePath();
        String logDir;
        // Falls back to a folder under the app's internal files directory when
        // FileUtils.createLogFilePath returns null.
        if (file == null) {
            logDir = context.getFilesDir().getAbsolutePath() + File.separator + "jingjingPrint/crashDir";
        } else {
            logDir = file.getAbsolutePath();
        }
        // Goes through the singleton rather than this, so the right instance starts even if called
        // on another reference.
        getInstance().start(logDir);
        Log.e("----","开始日志记录");
    }

    /**
     * 停止收集
     */
    public void stop() {
        if (mLogDumper != null) {
            mLogDumper.stopLogs();
            // Cleared so that the next start() creates a new thread.
            mLogDumper = null;
        }
        isStartCollect = false;
    }

    /**
     * 停止收集logcat
     */
    public void stopLogcatManager() {
        Log.e("----","停止日志记录");
        getInstance().stop();
    }

    public boolean isStartCollect() {
        return isStartCollect;
    }

    /**
     * Changes only the flag; it neither starts nor stops logging.
     */
    public void setStartCollect(boolean startCollect) {
        isStartCollect = startCollect;
    }
}
