package io.device.neun;

/** Stand-in: kotlin's FunctionReference under a renamed name, as a function reference object describes its target: its arity, name, owner and JVM signature. */
public abstract class FunctionRef {
    public final int arity;

    public FunctionRef(int arity) {
        this.arity = arity;
    }

    public abstract String getName();

    public abstract DeclarationOwner getOwner();

    public abstract String getSignature();
}
