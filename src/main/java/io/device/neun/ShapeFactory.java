/*
 * Declares how to build a rounded-rectangle shape from seven floats, fill a RectF using such a
 * shape, and test a shape.
 */
package io.device.neun;

import android.graphics.RectF;
import android.graphics.drawable.shapes.RoundRectShape;

public interface ShapeFactory {
    RoundRectShape createRoundRect(float n, final float n2, final float n3, final float n4, final float n5, final float n6, final float n7);

    void fillRectShape(android.graphics.RectF p0, float p1, RoundRectShape p2);

    boolean isShapeValid(RoundRectShape p0);
}
