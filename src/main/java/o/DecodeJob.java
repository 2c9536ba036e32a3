/*
 * Runs one image load: it fetches source data, decodes it, then transforms it, caches it and
 * transcodes it to the output type. decodeFromSource asks the fetcher for data. When the strategy
 * caches the source, it writes that data to the disk cache under the key's SafeKey and reads it
 * back through decodeFromCache; otherwise it decodes the data directly. transformAndCache then
 * applies the transformation, optionally stores the result under the full CacheKey, and transcodes
 * it. The fetcher is cleaned up after every fetch attempt, whether it succeeds or throws.
 */
package o;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.util.LogTime;

import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class DecodeJob<A, T, Z> {

    private static final Lock DEFAULT_LOCK = new Lock();
    public final LoadResult<A> fetcher;
    /**
     * Volatile so that a cancel set from another thread is seen by the loading thread; it is
     * checked only once, just after the fetch returns.
     */
    public volatile boolean isCancelled;
    private final int height;
    final CacheKey key;
    private final Lock lock;
    private final DiskCacheProvider diskCacheProvider;
    final CacheStrategy diskCacheStrategy;
    private final Priority priority;
    private final LoadPath<A, T> loadPath;
    private final Transformation<T> transformation;
    final ResourceTranscoder<T, Z> transcoder;
    private final int width;

    static final class Lock {

    }

    public DecodeJob(CacheKey key, int width, int height, LoadResult<A> fetcher, LoadPath<A, T> loadPath, Transformation<T> transformation, ResourceTranscoder<T, Z> transcoder, DiskCacheProvider diskCacheProvider, CacheStrategy diskCacheStrategy, Priority priority) {
        this(key, width, height, fetcher, loadPath, transformation, transcoder, diskCacheProvider, diskCacheStrategy, priority, DEFAULT_LOCK);
    }

    private DecodeJob(CacheKey key, int width, int height, LoadResult<A> fetcher, LoadPath<A, T> loadPath, Transformation<T> transformation, ResourceTranscoder<T, Z> transcoder, DiskCacheProvider diskCacheProvider, CacheStrategy diskCacheStrategy, Priority priority, Lock lock) {
        this.key = key;
        this.width = width;
        this.height = height;
        this.fetcher = fetcher;
        this.loadPath = loadPath;
        this.transformation = transformation;
        this.transcoder = transcoder;
        this.diskCacheProvider = diskCacheProvider;
        this.diskCacheStrategy = diskCacheStrategy;
        this.priority = priority;
        this.lock = lock;
    }



    /**
     * A null input skips every step and yields null, though the transcode timing is still logged.
     * Log level 2 is Log.VERBOSE, so timing messages are built only when verbose logging is on for
     * the tag "DecodeJob".
     */
    final Resource<Z> transformAndCache(Resource<T> resource) {

        long startTime = LogTime.getLogTime();
        Resource<Z> resource2 = null;
        Resource<T> transformed;
        if (resource == null) {
            transformed = null;
        } else {
            Resource<T> transformed2 = this.transformation.transform(resource, this.width, this.height);
            // When the transformation returns a new resource, the original is recycled because
            // nothing else holds it. When it returns the same instance, the original is kept,
            // since recycling it would invalidate the result.
            if (!resource.equals(transformed2)) {
                resource.recycle();
            }
            transformed = transformed2;
        }
        if (Log.isLoggable("DecodeJob", 2)) {
            logWithTime("Transformed resource from source", startTime);
        }
        // The transformed result is cached under the full CacheKey, while source data is cached
        // under the SafeKey, so the two entries never overwrite each other.
        if (transformed != null && this.diskCacheStrategy.cacheResult) {
            long startTime2 = LogTime.getLogTime();
            DataWriter dataWriter = new DataWriter(this.loadPath.getDataClass(), transformed);
            this.diskCacheProvider.getDiskCache().put(this.key, dataWriter);
            if (Log.isLoggable("DecodeJob", 2)) {
                logWithTime("Wrote transformed from source to cache", startTime2);
            }
        }
        long startTime3 = LogTime.getLogTime();
        if (transformed != null) {
            resource2 = this.transcoder.transcode(transformed);
        }
        if (Log.isLoggable("DecodeJob", 2)) {
            logWithTime("Transcoded transformed from source", startTime3);
        }
        return resource2;
    }

    final Resource<T> decodeFromSource() throws IOException {
        Resource<T> decoded;
        try {
            long startTime = LogTime.getLogTime();
            A loadData = this.fetcher.loadData(this.priority);
            if (Log.isLoggable("DecodeJob", 2)) {
                logWithTime("Fetched data", startTime);
            }
            if (this.isCancelled) {
                return null;
            }
            if (this.diskCacheStrategy.cacheSource) {
                long startTime2 = LogTime.getLogTime();
                DataWriter dataWriter = new DataWriter(this.loadPath.getResourceClass(), loadData);
                DiskCache fetcher = this.diskCacheProvider.getDiskCache();
                CacheKey cacheKey = this.key;

                // The source key is created lazily on first use.
                if (cacheKey.safeKey == null) {
                    cacheKey.safeKey = new SafeKey(cacheKey.id, cacheKey.signature);
                }
                SafeKey safeKey = cacheKey.safeKey;

                fetcher.put(safeKey, dataWriter);
                if (Log.isLoggable("DecodeJob", 2)) {
                    logWithTime("Wrote source to cache", startTime2);
                }
                long startTime3 = LogTime.getLogTime();
                CacheKey cacheKey2 = this.key;

                if (cacheKey2.safeKey == null) {
                    cacheKey2.safeKey = new SafeKey(cacheKey2.id, cacheKey2.signature);
                }
                SafeKey safeKey2 = cacheKey2.safeKey;

                // With source caching on, the data is decoded from the cached file rather than
                // from the fetched object; a cache miss or a failed decode returns null.
                decoded = decodeFromCache(safeKey2);
                if (Log.isLoggable("DecodeJob", 2) && decoded != null) {
                    logWithTime("Decoded source from cache", startTime3);
                }
                return decoded;
            }
            long startTime4 = LogTime.getLogTime();
            Resource<T> decode = this.loadPath.getSourceDecoder().decode(loadData, this.width, this.height);
            if (Log.isLoggable("DecodeJob", 2)) {
                logWithTime("Decoded from source", startTime4);
            }
            return decode;
        } finally {
            // Cleanup runs on every exit path, including the cancelled return and any exception
            // from fetching or decoding.
            this.fetcher.cleanup();
        }
    }

    /**
     * Returns null when the cache has no file for the key.
     */
    final Resource<T> decodeFromCache(Key key) throws IOException {
        File file = this.diskCacheProvider.getDiskCache().get(key);
        if (file == null) {
            return null;
        }
        Resource<T> resource = null;
        try {
            Resource<T> decode = this.loadPath.getCacheDecoder().decode(file, this.width, this.height);
            resource = decode;
            return decode;
        } finally {
            // If decoding produced null or threw, the cache entry is deleted, so a corrupt or
            // unreadable file is not retried on the next load.
            if (resource == null) {
                this.diskCacheProvider.getDiskCache().delete(key);
            }
        }
    }

    /**
     * The message has the form "<step> in <elapsed ms>, key: <key>" and is logged at verbose
     * level.
     */
    final void logWithTime(String str, long j) {

        String sb = new StringBuilder()
                .append(str)
                .append(" in ")
                .append(LogTime.getElapsedMillis(j))
                .append(", key: ")
                .append(this.key)
                .toString();
        Log.v("DecodeJob", sb);
    }



    /**
     * Disk cache writer that streams one data object to the file the cache provides, using the
     * given encoder.
     */
    final class DataWriter<DataType> implements DiskCache.Writer {
        private DecodeJob<A, T, Z> decodeJob = DecodeJob.this;
        private final Encoder<DataType> encoder;


        public DataWriter(Encoder<DataType> encoder, DataType dataType) {
            this.encoder = encoder;
            this.data = dataType;
        }

        private final DataType data;

        /**
         * Returns the encoder's result. If the file cannot be opened, it logs at debug level,
         * which is Log level 3, and returns false. The stream is closed in every case, and a
         * failure to close is ignored.
         */
        @Override
        public final boolean write(File file) {
            boolean result;
            OutputStream outputStreamOs = null;
            try {
                Lock lock = decodeJob.lock;

                outputStreamOs = new BufferedOutputStream(new FileOutputStream(file));
                result = encoder.encode(data, outputStreamOs);

            } catch (FileNotFoundException e) {
                if (Log.isLoggable("DecodeJob", 3)) {
                    Log.d("DecodeJob", "Failed to find file to write to disk cache", e);
                }
                result = false;
            } finally {
                if (outputStreamOs != null) {
                    try {
                        outputStreamOs.close();
                    } catch (IOException ignored) {

                    }
                }

            }
            return result;
        }

    }

    interface DiskCacheProvider {

        DiskCache getDiskCache();

    }
}
