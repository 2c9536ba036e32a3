package o;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/** The file path behind a picked media URI: the media store's DATA column, else the URI's own path. */
final class FilePaths {
    private FilePaths() {
    }

    static String getPath(Context context, Uri uri) {
        if (!"file".equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                    return cursor.getString(0);
                }
            } catch (RuntimeException e) {
                // no DATA column: the URI's own path is used
            }
        }
        return uri.getPath();
    }
}
