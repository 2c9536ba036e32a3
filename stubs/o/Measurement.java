package o;

/** Stand-in for ConstraintLayout's measure pass types: a measure result and the measurer that fills it. */
public class Measurement {
    public static class Result {
    }

    public interface Handler {
    }
}
