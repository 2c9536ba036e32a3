package o;

import java.util.Collections;
import java.util.List;

/** Stand-in for Kotlin's shared empty list. */
public final class Empties {
    public static final List<Object> LIST = Collections.emptyList();

    private Empties() {
    }
}
