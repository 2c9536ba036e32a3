package o;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;

public final class UriFileDescriptorLoader extends getSuspendingTransactionId<ParcelFileDescriptor> implements fallbackToDestructiveMigration<File> {
    /**
     * Looks up the registered Uri to ParcelFileDescriptor loader and hands it to the superclass as
     * the File loader's delegate.
     */
    public static final class Factory implements addMigrations<File, ParcelFileDescriptor> {
        @Override
        public final addTypeConverter<File, ParcelFileDescriptor> RemoteActionCompatParcelizer(Context context, getRequiredAutoMigrationSpecs factories) {
            return new UriFileDescriptorLoader(factories.RemoteActionCompatParcelizer(Uri.class, ParcelFileDescriptor.class));
        }
    }
    public UriFileDescriptorLoader(addTypeConverter<Uri, ParcelFileDescriptor> uriLoader) {
        super(uriLoader);
    }
}
