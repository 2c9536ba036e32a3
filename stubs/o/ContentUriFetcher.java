// Stand-in for Glide 3's FileDescriptorLocalUriFetcher: opens a content Uri as a file descriptor
// through the ContentResolver and closes it in cleanup.
package o;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.Priority;

import java.io.IOException;

public class ContentUriFetcher implements LoadResult<ParcelFileDescriptor> {
    private final Context context;
    private final Uri uri;
    private ParcelFileDescriptor data;

    public ContentUriFetcher(Context context, Uri uri) {
        this.context = context.getApplicationContext();
        this.uri = uri;
    }

    @Override
    public String getId() {
        return uri.toString();
    }

    @Override
    public ParcelFileDescriptor loadData(Priority priority) throws IOException {
        data = context.getContentResolver().openAssetFileDescriptor(uri, "r").getParcelFileDescriptor();
        return data;
    }

    @Override
    public void cancel() {
    }

    @Override
    public void cleanup() {
        // When cleanup runs before loadData, or after loadData threw, data is null and nothing is
        // closed.
        if (data != null) {
            try {
                data.close();
            } catch (IOException ignored) {
            }
        }
    }
}
