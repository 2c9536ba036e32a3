package o;

import kotlin.jvm.internal.FunctionReference;

/** Kotlin's function reference (served kotlin-stdlib) under the name MemberReference extends. */
public class FunctionReferenceBase extends FunctionReference {
    public FunctionReferenceBase(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
