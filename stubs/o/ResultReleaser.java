package o;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Stand-in for Play services' tracker of the pending results of a client; a consumed result leaves its owner's set. */
final class ResultReleaser {
    static final class Owner {
        final Set<BasePendingResult<?>> pendingResult = Collections.synchronizedSet(new HashSet<>());
    }

    final Owner owner;

    ResultReleaser(Owner owner) {
        this.owner = owner;
    }
}
