package io.device.neun;

import android.graphics.PointF;

/**
 * Stand-in: Lottie's DocumentData (a text layer's text and style) under the shrunk names that
 * the code uses: a text, b font name, c size, d justification, e tracking, f line height,
 * g baseline shift, h colour, i stroke colour, j stroke width, k stroke over fill, l box
 * position, m box size.
 */
public final class TextDocument {
    public enum Justification { LEFT_ALIGN, RIGHT_ALIGN, CENTER }

    public String a;
    public String b;
    public float c;
    public Justification d;
    public int e;
    public float f;
    public float g;
    public int h;
    public int i;
    public float j;
    public boolean k;
    public PointF l;
    public PointF m;

    public TextDocument() {}

    public TextDocument(String text, String fontName, float size, Justification justification, int tracking,
            float lineHeight, float baselineShift, int color, int strokeColor, float strokeWidth,
            boolean strokeOverFill, PointF boxPosition, PointF boxSize) {
        a(text, fontName, size, justification, tracking, lineHeight, baselineShift, color, strokeColor,
                strokeWidth, strokeOverFill, boxPosition, boxSize);
    }

    public void a(String text, String fontName, float size, Justification justification, int tracking,
            float lineHeight, float baselineShift, int color, int strokeColor, float strokeWidth,
            boolean strokeOverFill, PointF boxPosition, PointF boxSize) {
        a = text;
        b = fontName;
        c = size;
        d = justification;
        e = tracking;
        f = lineHeight;
        g = baselineShift;
        h = color;
        i = strokeColor;
        j = strokeWidth;
        k = strokeOverFill;
        l = boxPosition;
        m = boxSize;
    }
}
