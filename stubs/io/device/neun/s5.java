package io.device.neun;

/** Stand-in: the shrunk name of kotlin-reflect's AbstractStubType: a stub of a type variable (b), nullable or not (c); V0 = its constructor, f1 = the copy with other nullability, w = its member scope. */
public abstract class s5 {
    public final ol7 b;
    public final boolean c;

    public s5(ol7 originalTypeVariable, boolean isMarkedNullable) {
        this.b = originalTypeVariable;
        this.c = isMarkedNullable;
    }

    public abstract rub V0();

    public abstract s5 f1(boolean newNullability);

    public abstract h37 w();
}
