/*
 * Enumerates four member kinds: function, property, property getter and property setter.
 */
package io.device.neun;

public enum MemberKind {
    FUNCTION, PROPERTY, PROPERTY_GETTER, PROPERTY_SETTER
}
