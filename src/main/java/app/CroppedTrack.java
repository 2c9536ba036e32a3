/*
 * Presents the contiguous sample range [fromSample, toSample) of another track as a track of its
 * own. Samples, durations and dependency entries are sliced from the wrapped track, while sync
 * sample numbers and composition time entries are recomputed to count from the crop start.
 * Metadata, handler, sample description and subsample box pass through unchanged, and closing this
 * track closes the wrapped track.
 */
package app;

import com.coremedia.iso.boxes.CompositionTimeToSample;
import com.coremedia.iso.boxes.SampleDependencyTypeBox;
import com.coremedia.iso.boxes.SampleDescriptionBox;
import com.coremedia.iso.boxes.SubSampleInformationBox;
import com.googlecode.mp4parser.authoring.AbstractTrack;
import com.googlecode.mp4parser.authoring.Sample;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.TrackMetaData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public final class CroppedTrack extends AbstractTrack {
   private int fromSample;
   private Track track;
   private int toSample;

   public CroppedTrack(Track track, long fromSample, long toSample) {
      super("crop(" + track.getName() + ")");
      this.track = track;
      // Narrowed to int for use as list and array indices; the start is inclusive and the end
      // exclusive in the slices below.
      this.fromSample = (int)fromSample;
      this.toSample = (int)toSample;
   }

   @Override
   public final List<Sample> getSamples() {
      // subList returns a view backed by the wrapped list, not a copy. It throws if the bounds
      // fall outside 0..size or if the start exceeds the end.
      return this.track.getSamples().subList(this.fromSample, this.toSample);
   }

   @Override
   public final TrackMetaData getTrackMetaData() {
      return this.track.getTrackMetaData();
   }

   @Override
   public final String getHandler() {
      return this.track.getHandler();
   }

   @Override
   public final void close() throws IOException {
      this.track.close();
   }

   @Override
   public final long[] getSyncSamples() {
      synchronized(this) {
         if (this.track.getSyncSamples() != null) {
            long[] syncSamples = this.track.getSyncSamples();
            int end = syncSamples.length;

            int start;
            // Skips sync entries numbered below fromSample; this scan relies on the array being in
            // ascending order.
            for(start = 0; start < syncSamples.length && syncSamples[start] < (long)this.fromSample; ++start) {
            }

            // Drops trailing entries above toSample; an entry equal to toSample is kept.
            while(end > 0 && this.toSample < syncSamples[end - 1]) {
               --end;
            }

            // For example, with sync samples {1, 10, 20, 30}, from 10 and to 25, start is 1 and
            // end is 3, so {10, 20} is copied and becomes {0, 10}.
            int count = end - start;
            long[] cropped = new long[count];
            System.arraycopy(this.track.getSyncSamples(), start, cropped, 0, count);

            // Make the indexes relative to the start of the crop
            for(int i = 0; i < count; ++i) {
               cropped[i] -= (long)this.fromSample;
            }

            return cropped;
         }

         return null;
      }
   }

   @Override
   public final List<CompositionTimeToSample.Entry> getCompositionTimeEntries() {
      List<CompositionTimeToSample.Entry> entries = this.track.getCompositionTimeEntries();
      long from = this.fromSample;
      long to = this.toSample;
      // Null or empty source entries give null rather than an empty list.
      if (entries != null && !entries.isEmpty()) {
         ListIterator<CompositionTimeToSample.Entry> iterator = entries.listIterator();
         ArrayList<CompositionTimeToSample.Entry> cropped = new ArrayList<>();
         long current = 0L;

         // Skip the entries before the crop, then split the run-length entries at its bounds
         while(true) {
            // No hasNext check is made here, so next() throws NoSuchElementException if the
            // entries cover no more than from samples.
            CompositionTimeToSample.Entry entry = iterator.next();
            // current counts the samples covered by earlier entries, and the first entry reaching
            // past from opens the crop.
            if (entry.getCount() + current > from) {
               if (entry.getCount() + current >= to) {
                  // When one entry spans the whole crop, a single entry of to minus from samples
                  // carries its offset.
                  cropped.add(new CompositionTimeToSample.Entry((int)(to - from), entry.getOffset()));
                  return cropped;
               }

               cropped.add(new CompositionTimeToSample.Entry((int)(entry.getCount() + current - from), entry.getOffset()));
               int count = entry.getCount();

               while(true) {
                  current += (long)count;
                  if (!iterator.hasNext()) {
                     break;
                  }

                  entry = iterator.next();
                  if (entry.getCount() + current >= to) {
                     break;
                  }

                  cropped.add(entry);
                  count = entry.getCount();
               }

               // The last entry is cut to the samples left before to. For example, entries (5,a),
               // (5,b), (5,c) with from 3 and to 12 give (2,a), (5,b), (2,c), which is 9 samples.
               cropped.add(new CompositionTimeToSample.Entry((int)(to - current), entry.getOffset()));
               return cropped;
            }

            current += (long)entry.getCount();
         }
      }

      return null;
   }

   @Override
   public final long[] getSampleDurations() {
      long[] durations;
      synchronized(this) {
         // The array length equals the crop size, and arraycopy throws if the source has fewer
         // than toSample durations.
         durations = new long[this.toSample - this.fromSample];
         System.arraycopy(this.track.getSampleDurations(), this.fromSample, durations, 0, this.toSample - this.fromSample);
      }

      return durations;
   }

   @Override
   public final List<SampleDependencyTypeBox.Entry> getSampleDependencies() {
      // Null or empty dependency lists give null; otherwise the result is a subList view over the
      // same range as the samples.
      return this.track.getSampleDependencies() != null && !this.track.getSampleDependencies().isEmpty() ? this.track.getSampleDependencies().subList(this.fromSample, this.toSample) : null;
   }

   @Override
   public final SubSampleInformationBox getSubsampleInformationBox() {
      return this.track.getSubsampleInformationBox();
   }

   @Override
   public final SampleDescriptionBox getSampleDescriptionBox() {
      return this.track.getSampleDescriptionBox();
   }
}
