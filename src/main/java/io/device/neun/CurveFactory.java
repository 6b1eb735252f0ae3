/*
 * Builds a Curve from two float coordinate pairs, x1,y1 and x2,y2.
 */
package io.device.neun;

public interface CurveFactory {
    Curve create(float x1, float y1, float x2, float y2);
}
