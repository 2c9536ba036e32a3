/*
 * Interface that adds no members to MapCallback, so each implementer is simply a MapCallback.
 */
package o;

public interface LocationSource extends MapCallback {
}
