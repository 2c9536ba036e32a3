/*
 * Finds a display name for a Uri by querying a content URI's display name column, falling back to
 * the path's last segment.
 */
package app;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;

public final class UriFileNames {
	
  static String resolveDisplayName(Context context, Uri uri) {
    String result = null;
    if ("content".equals(uri.getScheme())) {
      Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
      // An exception while reading is printed and leaves result null, so the path fallback runs.
      try {
        if (cursor != null && cursor.moveToFirst()) {
          result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
        }
      } catch (Exception e) {
        e.printStackTrace();
      } finally {
        if (cursor != null) {
          cursor.close();
        }
      }
    }
    // Fall back to the last path segment when the provider gives no display name.
    if (result == null) {
      result = uri.getPath();
      int cut = result.lastIndexOf(File.separator);
      if (cut != -1) {
        // E.g. /docs/report.pdf gives report.pdf; a path with no separator is returned whole.
        result = result.substring(cut + 1);
      }
    }
    return result;
  }  
}
