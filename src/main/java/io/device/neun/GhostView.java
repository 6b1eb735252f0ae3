package io.device.neun;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressLint("ViewConstructor")
public class GhostView extends ViewGroup implements GhostHost {

    /**
     * The real view. It is drawn with drawChild without being reparented.
     */
    public final View ghostedView;
    /**
     * Maps the original's parent coordinates into the overlay's coordinates; onDraw passes it
     * straight to canvas.setMatrix.
     */
    @Nullable
    public Matrix transform;

    /**
     * Set by attach and cleared by the next pre-draw pass, which ends the transition for this
     * parent and child pair.
     */
    public ViewGroup ghostParent;
    public View ghostChild;
    /**
     * Number of addGhost calls not yet matched by removeGhost. The count is carried over when the
     * ghost moves to a different root.
     */
    public int refCount;

    // Finishes a pending view transition before the next draw.
    public final ViewTreeObserver.OnPreDrawListener preDrawListener =
            new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    GhostUtils.updateTransform(GhostView.this);
                    if (ghostParent != null && ghostChild != null) {
                        ghostParent.endViewTransition(ghostChild);
                        ghostParent.postInvalidateOnAnimation();
                        // Cleared so that the transition is ended only once.
                        ghostParent = null;
                        ghostChild = null;
                    }
                    return true;
                }

            };

    public GhostView(View view) {
        super(view.getContext());
        ghostedView = view;
        // A ViewGroup skips onDraw by default, and this call makes onDraw run.
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_HARDWARE,null);
    }

    /**
     * Calculates expected matrix and properly add GhostView for {@code view}.
     * If current GhostView has different parent than expected - updates GhostView
     * appropriately.
     * <p>
     * View should be already added to view hierarchy
     */
    public static GhostView addGhost(View view, ViewGroup viewGroup, Matrix m) {
        // calculateMatrix and the ghost setup cast this parent to ViewGroup, so any other kind of
        // parent is rejected up front.
        if (!(view.getParent() instanceof ViewGroup)) {
            throw new IllegalArgumentException("Ghosted views must be parented by a ViewGroup");
        }
        GhostRoot ghostRoot = GhostRoot.get(viewGroup);

        int startingRefCount = 0;
        GhostView current = getGhost(view);
        if (current != null) {
            // Check the ghost's parent since it could be a ghost left over from a view that has been
            // moved from under this viewGroup.
            GhostRoot root = (GhostRoot) current.getParent();
            if (root != ghostRoot) {
                // The old count moves to the new ghost, so removals that are still owed stay
                // balanced.
                startingRefCount = current.refCount;
                root.removeView(current);
                current = null;
            }
        }
        if (current == null) {
            // A null matrix means the transform is computed from where the view is now, relative
            // to viewGroup.
            if (m == null) {
                m = new Matrix();
                calculateMatrix(view, viewGroup, m);
            }
            current = new GhostView(view);
            current.setTransform(m);

            if (ghostRoot == null) {
                ghostRoot = new GhostRoot(viewGroup);
            } else {
                ghostRoot.reuse();
            }
            // Ensure this GhostView is matching parent size/position
            matchSizeAndPosition(viewGroup, ghostRoot);
            matchSizeAndPosition(viewGroup, current);

            ghostRoot.add(current);
            // Restores the carried-over count before the increment below; for example, a ghost
            // moved with a count of 2 ends at 3.
            current.refCount = startingRefCount;
        } else if (m != null) {
            current.setTransform(m);
        }
        // Every call adds one reference, including a reuse where only the matrix may change.
        current.refCount++;

        return current;
    }

    public static void matchSizeAndPosition(View view, View ghostView) {
        // Keeps ghostView's current left and top and copies view's size. For example, at (10,20)
        // with a 300x200 view, the bounds become 10,20,310,220.
        int left = ghostView.getLeft();
        int top = ghostView.getTop();
        ViewUtils.setLeftTopRightBottom(ghostView, left, top,
                left + view.getWidth(), top + view.getHeight());
    }

    public void setTransform(@NonNull Matrix matrix) {
        transform = matrix;
    }

    /**
     * Calculates matrix to transform absolute (in global coordinates)
     * {@code view} position to relative one (in {@code viewGroup} coordinates)
     */
    public static void calculateMatrix(View view, ViewGroup viewGroup,
                                        Matrix matrix) {
        // The steps go from the parent to global coordinates, then correct for the parent's
        // scroll, then go from global to viewGroup coordinates, giving a map from the parent's
        // content into viewGroup.
        ViewGroup parent = (ViewGroup) view.getParent();
        matrix.reset();
        ViewUtils.transformMatrixToGlobal(parent, matrix);
        matrix.preTranslate(-parent.getScrollX(), -parent.getScrollY());
        ViewUtils.transformMatrixToLocal(viewGroup, matrix);
    }

    /**
     * Removes ghost view for {@code view}
     */
    public static void removeGhost(View view) {
        GhostView ghostView = getGhost(view);

        // The count is decremented before the test, so a ghost added twice needs two removals
        // before it leaves its root.
        if (ghostView != null && --ghostView.refCount <= 0) {
            GhostRoot parent = (GhostRoot) ghostView.getParent();
            parent.removeView(ghostView);
        }
    }

    /**
     * Returns GhostView associated with {@code view} or null if there is no such
     */
    public static GhostView getGhost(View view) {
        return (GhostView) view.getTag(R.id.ghost_view);
    }

    public static void setGhost(@NonNull View view, @Nullable GhostView ghostView) {
        view.setTag(R.id.ghost_view, ghostView);
    }

    @Override
    public void attach(ViewGroup viewGroup, View view) {
        ghostParent = viewGroup;
        ghostChild = view;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Tags the view with this ghost and hides the original with transition visibility, so the
        // original parent stops painting it while the ghost draws it.
        GhostView.setGhost(ghostedView, this);
        ghostedView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        ViewUtils.setTransitionVisibility(ghostedView, View.INVISIBLE);
        if (ghostedView.getParent() != null) {
            ((View) ghostedView.getParent()).invalidate();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Reverses the attach steps: the listener is removed, the original is shown again and its
        // tag is cleared.
        ghostedView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        ViewUtils.setTransitionVisibility(ghostedView, View.VISIBLE);
        GhostView.setGhost(ghostedView, null);
        if (ghostedView.getParent() != null) {
            ((View) ghostedView.getParent()).invalidate();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        CanvasUtils.setZOrderingEnabled(canvas, true);
        canvas.setMatrix(transform);
        // The original is made VISIBLE only around invalidate, so the invalidation is not ignored
        // for an invisible view, and is INVISIBLE again before drawChild.
        ViewUtils.setTransitionVisibility(ghostedView, View.VISIBLE);
        ghostedView.invalidate();
        ViewUtils.setTransitionVisibility(ghostedView, View.INVISIBLE);
        drawChild(canvas, ghostedView, getDrawingTime());
        CanvasUtils.setZOrderingEnabled(canvas, false);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (getGhost(ghostedView) == this) {
            // Applies the inverse visibility to the original, so showing the ghost hides the
            // original and hiding it shows it again. This happens only while this ghost is the one
            // tagged on the view.
            final int vis = visibility == VISIBLE ? INVISIBLE : VISIBLE;
            ViewUtils.setTransitionVisibility(ghostedView, vis);
        }
    }

    // Nothing to lay out.
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
