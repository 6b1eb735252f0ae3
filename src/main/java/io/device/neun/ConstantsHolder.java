/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package io.device.neun;

public final class ConstantsHolder
{
}
