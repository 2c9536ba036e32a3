package o;

import java.util.List;

/**
 * Subclasses turn a list of actions into one upsert result.
 */
public abstract class ForeignKey
{
    public abstract upsert createUpsert(List<? extends ForeignKeyAction> paramList);
}
