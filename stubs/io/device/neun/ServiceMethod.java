package io.device.neun;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Stand-in: the device-discovery SDK's annotation of a service interface method for its reflective processor: the Thrift field ids of the arguments and of the declared exceptions, and whether the call is one-way. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ServiceMethod {
    short[] ids();

    short[] exceptionIds() default {};

    boolean oneway() default false;
}
