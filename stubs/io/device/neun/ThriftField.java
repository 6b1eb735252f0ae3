package io.device.neun;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Stand-in: the device-discovery SDK's annotation of a struct field for its reflective marshalling: the Thrift field id, and the index of its flag in the struct's __isset_vector (-1 for none). */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ThriftField {
    short id();

    int isSetIndex() default -1;
}
