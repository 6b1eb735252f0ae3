package io.device.neun;

/** Stand-in: kotlin-reflect's ClassifierDescriptor under a renamed name, as the declaration of a type: its annotations. */
public interface TypeDeclaration {
    Annotations getAnnotations();
}
