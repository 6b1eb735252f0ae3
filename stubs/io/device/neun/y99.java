package io.device.neun;

import java.util.ArrayList;
import java.util.List;

/** Stand-in: leanback's RecyclerViewParallax (whose property fields the served 1.0.0 keeps package-private) under another build's obfuscated names: b adds a named child position property, c, whose adapter position (d), view id (e) and fraction (g) OverviewRowPresenter sets. */
public class y99 {
    public final List<c> properties = new ArrayList<>();

    public final c b(String name) {
        c property = new c(name, properties.size());
        properties.add(property);
        return property;
    }

    public static class c extends k78.c {
        public int d;
        public int e;
        public float g;

        public c(String name, int index) { super(name, index); }
    }
}
