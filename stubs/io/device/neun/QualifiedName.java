package io.device.neun;

/** Stand-in: kotlin-reflect's internal FqName under another name (JavaClassHolder); the same name as h24. */
public class QualifiedName extends h24 {
    public QualifiedName(String name) { super(name); }
}
