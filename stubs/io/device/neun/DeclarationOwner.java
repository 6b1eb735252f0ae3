package io.device.neun;

/** Stand-in: kotlin's KDeclarationContainer under a renamed name: the class that holds a declaration. */
public interface DeclarationOwner {
    Class<?> getJClass();
}
