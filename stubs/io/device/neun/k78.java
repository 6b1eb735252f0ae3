package io.device.neun;

import androidx.leanback.widget.Parallax;

/** Stand-in: leanback's Parallax under another build's obfuscated names; c is its int property, which hands on to Parallax.IntProperty (OverviewRowPresenter). */
public final class k78 {
    private k78() {}

    public static class c extends Parallax.IntProperty {
        public c(String name, int index) { super(name, index); }
    }
}
