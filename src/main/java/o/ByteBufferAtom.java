/*
 * Sample group entry of type "stsa" that carries no payload. Parsing reads nothing, and
 * serializing yields an empty buffer.
 */
package o;

import com.googlecode.mp4parser.boxes.mp4.samplegrouping.GroupEntry;

import java.nio.ByteBuffer;

public final class ByteBufferAtom extends GroupEntry {
   @Override
   public final String getType() {
      return "stsa";
   }

   @Override
   public final void parse(ByteBuffer buffer) {
   }

   @Override
   public final ByteBuffer get() {
      return ByteBuffer.allocate(0);
   }

   /**
    * Any two instances of this exact class are equal, which matches the constant hash code, since
    * the entry has no fields.
    */
   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if (this != other) {
         if (other == null || this.getClass() != other.getClass()) {
            result = false;
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return 37;
   }
}
