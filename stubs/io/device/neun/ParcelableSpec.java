package io.device.neun;

/** Stand-in: Play services' SafeParcelable annotations under a renamed name, which FeatureVersion carries: its creator class, its constructor and parameters, and its fields by id. */
public final class ParcelableSpec {
    private ParcelableSpec() {}

    public @interface Type {
        String creator();
    }

    public @interface Constructor {}

    public @interface Param {
        int id();
    }

    public @interface Field {
        int id();

        String getter();

        String defaultValue() default "";
    }
}
