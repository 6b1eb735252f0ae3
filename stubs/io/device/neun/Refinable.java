package io.device.neun;

/** Stand-in: the side of kotlin-reflect's KotlinType that AbstractType implements beside Annotated: a type's annotations. */
public interface Refinable {
    Annotations getAnnotations();
}
