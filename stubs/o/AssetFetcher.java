// Stand-in for Glide 3's FileDescriptorAssetPathFetcher: opens an asset as a file descriptor and
// closes it in cleanup.
package o;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.Priority;

import java.io.IOException;

public class AssetFetcher implements LoadResult<ParcelFileDescriptor> {
    private final AssetManager assets;
    private final String path;
    private ParcelFileDescriptor data;

    public AssetFetcher(AssetManager assets, String path) {
        this.assets = assets;
        this.path = path;
    }

    @Override
    public String getId() {
        return path;
    }

    @Override
    public ParcelFileDescriptor loadData(Priority priority) throws IOException {
        data = assets.openFd(path).getParcelFileDescriptor();
        return data;
    }

    @Override
    public void cancel() {
    }

    @Override
    public void cleanup() {
        if (data != null) {
            try {
                data.close();
            } catch (IOException ignored) {
            }
        }
    }
}
