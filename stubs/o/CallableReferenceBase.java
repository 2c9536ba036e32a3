/*
 * Maps the lowest bit of flags to CallableReference's isTopLevel argument.
 */
package o;

import kotlin.jvm.internal.CallableReference;

/** Kotlin's callable reference (served kotlin-stdlib) under the name PropertyReferenceBase extends. */
public abstract class CallableReferenceBase extends CallableReference {
    public CallableReferenceBase() {
        super();
    }

    public CallableReferenceBase(Object receiver) {
        super(receiver);
    }

    public CallableReferenceBase(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, (flags & 1) == 1);
    }
}
