/*
 * Reference to a named member with a signature; all three constructors delegate to
 * FunctionReferenceBase, the first two with NO_RECEIVER and the third with a caller-given
 * receiver.
 */
package o;

public class MemberReference extends FunctionReferenceBase {
  public MemberReference(int arity,
                         DeclarationContainer target,
                         String name,
                         String signature) {
    // Target must be a ClassContainer, or the cast throws; flags become 0 for a ReflectedClass
    // target and 1 otherwise.
    super(arity, NO_RECEIVER, ((ClassContainer)target).getJavaClass(), name, signature, !(target instanceof ReflectedClass) ? 1 : 0);
  }

  public MemberReference(int arity,
                         Class owner,
                         String name,
                         String signature,
                         int flags) {
    super(arity, NO_RECEIVER, owner, name, signature, flags);
  }

  public MemberReference(int arity,
                         Object receiver,
                         Class owner,
                         String name,
                         String signature,
                         int flags) {
    super(
      arity,
      receiver,
      owner,
      name,
      signature,
      flags);
  }
}
