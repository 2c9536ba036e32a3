/*
 * Base for ISO media boxes that write themselves to a channel as a header, the subclass content
 * and an optional trailing payload buffer. Subclasses supply getDataSize and writeContent.
 * AudioAttributesCompatParcelizer adds header and payload bytes to the data size, fitsIn32Bits
 * picks the 32-bit or 64-bit size form, and writeHeader uses both. Boxes of type "uuid" also carry
 * a 16-byte user type after the four-character type.
 */
package o;

import com.coremedia.iso.IsoFile;
import com.coremedia.iso.boxes.Box;
import com.googlecode.mp4parser.DataSource;
import com.googlecode.mp4parser.util.CastUtils;
import com.googlecode.mp4parser.util.Logger;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;

public abstract class MediaBox implements Box {
  private static Logger LOGGER;
  private long contentSize;
  private DataSource dataSource;
  private ByteBuffer buffer;
  private boolean parsed;
  private byte[] userType;
  private String type;
  public boolean mapped;
  private long size;
  private ByteBuffer payload;

  /**
   * Starts as parsed and mapped with no payload, so sizes come from getDataSize and writing takes
   * the full-buffer branch.
   */
  public MediaBox(String type) {
    this.size = -1L;
    this.payload = null;
    this.type = type;
    this.parsed = true;
    this.mapped = true;
  }

  public final void RemoteActionCompatParcelizer(WritableByteChannel channel) {
    try {
      int headerSize;
      ByteBuffer output;
      if (!this.parsed) {
        output = ByteBuffer.allocate((int)((this.fitsIn32Bits() ? 8L : 16L) + (long)(!"uuid".equals(this.type) ? 0 : 16)));
        this.writeHeader(output);
        channel.write((ByteBuffer)((Buffer)output).rewind());
        throw null;
      } else if (!this.mapped) {
        headerSize = (this.fitsIn32Bits() ? 8 : 16) + ("uuid".equals(this.type) ? 16 : 0);
        output = ByteBuffer.allocate(headerSize);
        this.writeHeader(output);
        channel.write((ByteBuffer)((Buffer)output).rewind());
        throw null;
      } else {
        // One buffer holds the whole box, sized from the same total that writeHeader stores in the
        // size field.
        output = ByteBuffer.allocate(CastUtils.l2i(this.AudioAttributesCompatParcelizer()));
        this.writeHeader(output);
        this.writeContent(output);
        if (this.payload != null) {
          ((Buffer)this.payload).rewind();

          // The payload was rewound just above, so all of it up to its limit is copied after the
          // content.
          while(this.payload.remaining() > 0) {
            output.put(this.payload);
          }
        }

        // Rewinding sets the position back to 0, so the channel receives the buffer from the first
        // header byte.
        channel.write((ByteBuffer)((Buffer)output).rewind());
      }
    } catch (Throwable thrown) {
      // rethrow lets checked exceptions such as IOException from the channel leave a method that
      // declares none.
      throw rethrow(thrown);
    }
  }

  /**
   * Size of what writeContent writes, excluding header and payload; the allocation and the size
   * field both rely on the two agreeing.
   */
  protected abstract long getDataSize();

  protected abstract void writeContent(ByteBuffer output);

  public final void parse() {
    synchronized(this) {
      synchronized(this) {
        if (!this.parsed) {
          try {
            if (false) {
              throw (IOException) null;
            }

            LOGGER.logDebug("mem mapping " + this.type);
            throw new NullPointerException();
          } catch (IOException e) {
            throw new RuntimeException(e);
          }
        }
      }

      LOGGER.logDebug("parsing details of " + this.type);

      try {
        return;
      } catch (Throwable e) {
        throw new IllegalMonitorStateException();
      }
    }
  }

  /**
   * Total box size is the data size plus 8 header bytes, 8 more for a 64-bit size once the data
   * size reaches 4294967288, 16 for a uuid user type, and the payload's limit. For example, 100
   * data bytes of type "uuid" with no payload give 100 + 8 + 16 = 124.
   */
  public final long AudioAttributesCompatParcelizer() {
    long dataSize;
    if (this.parsed) {
      dataSize = this.mapped ? this.getDataSize() : 0L;
    } else {
      dataSize = this.size;
    }

    long headerSize = (dataSize >= 4294967288L ? 8L : 0L) + 8L + (long)("uuid".equals(this.type) ? 16 : 0);
    return dataSize + headerSize + (long)(this.payload != null ? this.payload.limit() : 0);
  }

  /**
   * Header size counts 24 bytes for uuid boxes and 8 otherwise. With an 8-byte header, data plus
   * payload of 4294967287 sums to 4294967295, which still fits in 32 bits, while one more byte
   * does not.
   */
  private boolean fitsIn32Bits() {
    int headerSize = "uuid".equals(this.type) ? 24 : 8;
    long total;
    if (this.parsed) {
      if (this.mapped) {
        total = this.getDataSize() + (long)(this.payload != null ? this.payload.limit() : 0);
        return total + (long)headerSize < 4294967296L;
      } else {
        throw null;
      }
    } else {
      total = this.size + (long)headerSize;
      return total < 4294967296L;
    }
  }

  /**
   * Writes the size and type. The allocation reserves 16 bytes for userType in uuid boxes, so it
   * has to be exactly that long.
   */
  private void writeHeader(ByteBuffer output) {
    if (this.fitsIn32Bits()) {
      output.putInt((int)this.AudioAttributesCompatParcelizer());
      output.put(IsoFile.fourCCtoBytes(this.type));
    } else {
      // A size of 1 marks a 64-bit size following the type.
      output.putInt(1);
      output.put(IsoFile.fourCCtoBytes(this.type));
      output.putLong(this.AudioAttributesCompatParcelizer());
    }

    if ("uuid".equals(this.type)) {
      output.put(this.userType);
    }

  }

  /**
   * The unchecked cast to a type parameter lets any Throwable be thrown undeclared; the return
   * type only lets callers write throw rethrow(...).
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static {
    LOGGER = Logger.getLogger(MediaBox.class);
  }
}
