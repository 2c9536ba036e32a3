/*
 * Finds the current process name from the first line of its /proc cmdline file, caching the pid
 * and the result in static fields for later calls.
 */
package o;

import android.os.StrictMode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Reads the current process name from /proc/&lt;pid&gt;/cmdline and caches it.
 */
public final class ProcessNameReader {
    private static int pid;
    @Nullable private static String processName;

    public static String getProcessName() {
        // A failed read leaves processName null, so the next call tries the file again.
        if (processName == null) {
            if (pid == 0) {
                pid = android.os.Process.myPid();
            }
            String actualProcessName = null;
            BufferedReader bufferedReader = null;
            if (pid > 0) {
                try {
                    String fileName = new StringBuilder(25).append("/proc/").append(pid).append("/cmdline").toString();
                    // Disk reads are allowed only while the file is opened; the old policy is
                    // restored in finally even if opening throws.
                    StrictMode.ThreadPolicy strictModeSettings = StrictMode.allowThreadDiskReads();
                    try {
                        bufferedReader = new BufferedReader(new FileReader(fileName));
                    } finally {
                        StrictMode.setThreadPolicy(strictModeSettings);
                    }
                    // An empty file makes readLine return null, and requireNonNull then throws a
                    // NullPointerException that reaches the caller.
                    actualProcessName = Objects.requireNonNull(bufferedReader.readLine(), "null reference");
                    // cmdline ends its arguments with NUL characters, which trim removes because
                    // they sort below space.
                    actualProcessName = actualProcessName.trim();
                } catch (IOException e) {
                    actualProcessName = null;
                } finally {
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                        } catch (IOException e2) {
                        }
                    }
                }
            }
            processName = actualProcessName;
        }
        return processName;
    }
}
