package o;

/**
 * Subclasses report whether they handle a selection and which items it yields.
 */
public abstract class FirebaseInstanceId extends MapTypeAdapterFactoryAdapter
{
    public FirebaseInstanceId(int i) {
        super(i);
    }

    public abstract boolean canHandle(setActiveSelection<?> setactiveselection);

    public abstract setNeedsEmptyIcon[] getItems(setActiveSelection<?> setactiveselection);
}
