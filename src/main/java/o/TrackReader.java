/*
 * Exposes one media track's parsed contents: its name, duration, language, format and metadata,
 * plus its sample, chunk and sample-group tables. Because it extends Closeable, callers should
 * close it when finished.
 */
package o;

import java.io.Closeable;
import java.util.List;
import java.util.Map;

public interface TrackReader extends Closeable
{
    String getName();

    List<TrackBox.Entry> getTracks();

    FileInfo getFileInfo();

    long getDuration();

    String getLanguage();

    List<Sample> getSamples();

    TrackFormat getFormat();

    Metadata getMetadata();

    long[] getSampleSizes();

    long[] getSampleOffsets();

    // group entry -> sample numbers
    Map<SampleGroup, long[]> getOffsetsByTrack();

    List<ChunkBox.Entry> getChunks();

    List<SampleEntry> getSampleEntries();
}
