package io.device.neun;

/** Stand-in: Play services' SafeParcelable annotations under a renamed name: the class's creator, its constructor and parameters, and each written field. */
public interface ParcelableSpec {
    @interface Type { String creator(); }

    @interface Constructor {}

    @interface Param { int id(); }

    @interface Field { int id(); String getter() default ""; String defaultValue() default ""; }
}
