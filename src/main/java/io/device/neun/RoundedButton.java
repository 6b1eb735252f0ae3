/*
 * Button that rounds its corners by clipping to a rounded-rectangle outline. The radius is given
 * either in pixels (round) or as a fraction of the shorter side (roundPercent). Both can come from
 * XML through constraintlayout's ImageFilterView round and roundPercent attributes, which init
 * reads. Each setter lazily creates the path, rectangle and outline provider it needs. A non-zero
 * value turns outline clipping on and zero turns it off, and the outline is invalidated only when
 * the value changed. The setters need API 21.
 */
package io.device.neun;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatButton;
import androidx.annotation.RequiresApi;

public class RoundedButton extends AppCompatButton {

    /**
     * Fraction of the shorter side used as the radius scale, where 1 gives half that side. 0 turns
     * clipping off.
     */
    public float roundPercent = 0;

    /**
     * Absolute corner radius. NaN, the default, means the percent setting applies.
     */
    public float round = Float.NaN;

    /**
     * Rounded-rectangle path rebuilt by each setter from the view's current width and height.
     */
    public Path clipPath;

    /**
     * Created only when none exists yet, by whichever setter first gets a non-zero value, and then
     * reused by later calls.
     */
    public ViewOutlineProvider viewOutlineProvider;

    public RectF roundRect;

    public float getRound() {
        return round;
    }

    public float getRoundPercent() {
        return roundPercent;
    }

    @RequiresApi(21)
    public void setRound(float round) {
        // A NaN radius falls back to the percent-based rounding.
        if (Float.isNaN(round)) {
            this.round = round;
            // Setting roundPercent to -1 makes it differ from the saved value, so
            // setRoundPercent(prev) sees a change and invalidates the outline.
            float prev = roundPercent;
            roundPercent = -1;
            setRoundPercent(prev);
            return;
        }
        // If the previous round was NaN, any number counts as a change because NaN compares
        // unequal to everything.
        boolean change = (this.round != round);
        this.round = round;
        if (this.round != 0.0f) {
            if (clipPath == null) {
                clipPath = new Path();
            }
            if (roundRect == null) {
                roundRect = new RectF();
            }
            if (viewOutlineProvider == null) {
                viewOutlineProvider = new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        int l = 0;
                        int t = 0;
                        int r = getWidth();
                        int b = getHeight();
                        // Reads round each time the outline is requested, so later setRound calls
                        // take effect without a new provider.
                        outline.setRoundRect(l, t, r, b, RoundedButton.this.round);
                    }
                };
                setOutlineProvider(viewOutlineProvider);
            }
            // getWidth and getHeight are 0 before layout, so the rectangle and path built next are
            // empty when this runs from the constructor.
            setClipToOutline(true);
            int left = 0;
            int top = 0;
            int right = getWidth();
            int bottom = getHeight();
            roundRect.set(left, top, right, bottom);
            clipPath.reset();
            clipPath.addRoundRect(roundRect, round, round, Path.Direction.CW);
        } else {
            // A zero radius stops clipping but leaves the installed outline provider in place.
            setClipToOutline(false);
        }
        // Invalidation is skipped when the same value is set again.
        if (change) {
            invalidateOutline();
        }
    }

    @RequiresApi(21)
    public void setRoundPercent(float round) {
        boolean change = (roundPercent != round);
        roundPercent = round;
        if (roundPercent != 0.0f) {
            if (clipPath == null) {
                clipPath = new Path();
            }
            if (roundRect == null) {
                roundRect = new RectF();
            }
            if (viewOutlineProvider == null) {
                viewOutlineProvider = new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        int w = getWidth();
                        int h = getHeight();
                        // Example: a 200x80 button with roundPercent 0.5 gets min(200, 80) = 80,
                        // then radius 0.5 * 80 / 2 = 20. With 1.0 the radius is 40, giving fully
                        // rounded ends.
                        float r = (Math.min(w, h));
                        outline.setRoundRect(0, 0, w, h, roundPercent * r / 2);
                    }
                };
                setOutlineProvider(viewOutlineProvider);
            }
            setClipToOutline(true);

            int left = 0;
            int top = 0;
            int rigth = getWidth();
            int bottom = getHeight();
            // Same formula as the outline provider, applied to the size at call time.
            float r = (Math.min(rigth, bottom) * roundPercent / 2);
            roundRect.set(left, top, rigth, bottom);
            clipPath.reset();
            clipPath.addRoundRect(roundRect, r, r, Path.Direction.CW);
        } else {
            setClipToOutline(false);
        }
        // The outline is only invalidated when the stored fraction actually changed.
        if (change) {
            invalidateOutline();
        }
    }

    /**
     * Draws as a normal button. The rounding comes from outline clipping, not from drawing here.
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    public RoundedButton(Context context) {
        super(context, null);
        // Every constructor ends in init, and init reads rounding attributes only when attrs is
        // non-null.
        init(context, null);
    }

    public RoundedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RoundedButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        // Overrides any padding applied by the superclass constructor or style, so content spans
        // the full bounds.
        setPadding(0, 0, 0, 0);

        if (attrs != null) {
            // Reuses constraintlayout's ImageFilterView styleable, so the XML attribute names are
            // the same as on that view.
            TypedArray a = getContext().obtainStyledAttributes(attrs, androidx.constraintlayout.widget.R.styleable.ImageFilterView);
            int count = a.getIndexCount();
            // Visits only attributes present in the XML, in index order. Absent ones keep their
            // field defaults and trigger no setter.
            for (int i = 0; i < count; ++i) {
                int attr = a.getIndex(i);
                if (attr == androidx.constraintlayout.widget.R.styleable.ImageFilterView_round) {
                    setRound(a.getDimension(attr, 0));
                } else if (attr == androidx.constraintlayout.widget.R.styleable.ImageFilterView_roundPercent) {
                    setRoundPercent(a.getFloat(attr, 0));
                }
            }
            // The TypedArray must not be used after it is recycled.
            a.recycle();
        }
    }
}
