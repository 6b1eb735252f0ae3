package io.device.neun;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;

/**
 * Stand-in: androidx.transition's GhostViewHolder (package-private) under a renamed name: the frame
 * in a view group's overlay that holds its ghosts; it leaves the overlay with its last ghost.
 */
@SuppressLint("ViewConstructor")
public class GhostRoot extends FrameLayout {
    public final ViewGroup parent;
    public boolean attached;

    public GhostRoot(ViewGroup parent) {
        super(parent.getContext());
        setClipChildren(false);
        this.parent = parent;
        parent.setTag(R.id.ghost_view_holder, this);
        parent.getOverlay().add(this);
        attached = true;
    }

    @Nullable
    public static GhostRoot get(ViewGroup viewGroup) {
        return (GhostRoot) viewGroup.getTag(R.id.ghost_view_holder);
    }

    /** Moves this frame back to the top of the overlay. */
    public void reuse() {
        if (!attached) {
            throw new IllegalStateException("This GhostRoot is detached!");
        }
        parent.getOverlay().remove(this);
        parent.getOverlay().add(this);
    }

    public void add(GhostView ghost) {
        addView(ghost);
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (getChildCount() == 0) {
            parent.setTag(R.id.ghost_view_holder, null);
            parent.getOverlay().remove(this);
            attached = false;
        }
    }
}
