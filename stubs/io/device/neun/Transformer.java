package io.device.neun;

/** Stand-in: the Cast framework's function of one value (its shaded Guava Function) under a renamed name. */
public interface Transformer {
    Object apply(Object input);
}
