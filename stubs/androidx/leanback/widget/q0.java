package androidx.leanback.widget;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in: a leanback class under a shrunk name of another leanback build, which the served
 * leanback doesn't have: a helper that shows a view in a container (a) over a grid's child;
 * d adds the view, e lays it out, f shows the data for it.
 */
public abstract class q0 {
    public ViewGroup a;

    public abstract void d(View view);

    public abstract void e(View view);

    /** Shows the data: the view is laid out again where the child now is. */
    public void f(Object data) {
        for (int i = 0; i < a.getChildCount(); i++) {
            e(a.getChildAt(i));
        }
    }
}
