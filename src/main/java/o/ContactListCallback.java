package o;

import java.util.List;

/**
 * Adds no members; it only fixes ResponseHolder's type argument to a list of DataItem.
 */
public final class ContactListCallback extends ResponseHolder<List<DataItem>> {
}
