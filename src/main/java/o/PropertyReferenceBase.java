/*
 * Abstract property reference that only forwards its three constructor forms, with or without
 * receiver and member details, to CallableReferenceBase.
 */
package o;

public abstract class PropertyReferenceBase extends CallableReferenceBase implements PropertyCallable {
  public PropertyReferenceBase() {
    super();
  }

  public PropertyReferenceBase(Object receiver) {
    super(receiver);
  }

  public PropertyReferenceBase(Object receiver, Class owner, String name, String signature, int flags) {
    super(receiver, owner, name, signature, flags);
  }
}
