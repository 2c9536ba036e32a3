/*
 * Turns text written through the Writer API into Android debug log entries under a fixed tag, one
 * entry per line. write collects characters in a shared buffer and emits it at each newline, and
 * flush and close emit whatever partial line remains.
 */
package o;

import android.util.Log;

import java.io.Writer;

final class LogWriter extends Writer {
    private StringBuilder buffer = new StringBuilder(128);
    private final String tag;

    LogWriter(String str) {
        this.tag = str;
    }

    public final void close() {
        flushLine();
    }

    public final void flush() {
        flushLine();
    }

    public final void write(char[] cArr, int i, int i2) {
        for (int i3 = 0; i3 < i2; i3++) {
            char c = cArr[i + i3];
            // A newline (char 10) is never stored. It only ends the current entry, so "a\nb" logs
            // "a" now and keeps "b" until the next newline, flush or close.
            if (c == 10) {
                flushLine();
            } else {
                this.buffer.append(c);
            }
        }
    }

    private void flushLine() {
        // An empty buffer logs nothing, so consecutive newlines or repeated flushes produce no
        // blank entries.
        if (this.buffer.length() > 0) {
            Log.d(this.tag, this.buffer.toString());
            StringBuilder sb = this.buffer;
            sb.delete(0, sb.length());
        }
    }
}
