/*
 * Mutable pair of float width and height, defaulting to 1x1, with setSize changing both at once.
 */
package io.device.neun;

public class FloatSize {
    public float width;
    public float height;

    public FloatSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public FloatSize() {
        this(1.0F, 1.0F);
    }

    public boolean matches(float width, float height) {
        // Exact == comparison of both values, so a NaN width or height never matches anything.
        return this.width == width && this.height == height;
    }

    public float getWidth() { return width; }
    public float getHeight() { return height; }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        // Renders as width, "x", height, e.g. 2.0x3.5.
        return getWidth() + "x" + getHeight();
    }
}
