package o;

/** Stand-in for the Play-services clock that SystemClock implements (in package o the name Clock is Glide 3's timer). */
public interface MillisClock {
    long nowMillis();
}
