package o;

import androidx.work.Operation;

import java.util.List;

/**
 * Subclasses turn a list of actions into one WorkManager operation.
 */
public abstract class ForeignKey
{
    public abstract Operation createUpsert(List<? extends ForeignKeyAction> paramList);
}
