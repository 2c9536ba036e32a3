/*
 * Holds an id, a Junction spec and a tag set for one action. The nested Builder creates a random
 * UUID, builds the Junction from that id's string and the worker class name, and seeds the tags
 * with the same name. A subclass's build() then produces the action.
 */
package o;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public abstract class ForeignKeyAction
{
    public Set<String> tags;
    public Junction junction;
    public UUID id;

    protected ForeignKeyAction(UUID id, Junction workSpec, Set<String> tags) {
        this.id = id;
        junction = workSpec;
        this.tags = tags;
    }

    public static abstract class Builder<B extends Builder<?, ?>, W extends ForeignKeyAction> {
        Set<String> tags;
        public Junction spec;
        public UUID id;
        private Class<? extends EntityUpsertionAdapter> workerClass;
        boolean used;

        public abstract W build();

        Builder(Class<? extends EntityUpsertionAdapter> workerClass) {
            used = false;
            tags = new HashSet<String>();
            id = UUID.randomUUID();
            this.workerClass = workerClass;
            // Both the spec and the first tag use getName(), the binary name, so a nested worker
            // class appears with a '$' in it.
            this.spec = new Junction(this.id.toString(), workerClass.getName());
            this.tags.add(workerClass.getName());
        }
    }
}
