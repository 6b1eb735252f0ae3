/*
 * Marker annotation allowed only on constructors and methods; it declares no elements.
 */
package io.device.neun;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.CONSTRUCTOR, ElementType.METHOD})
public @interface ApiMarker {}
