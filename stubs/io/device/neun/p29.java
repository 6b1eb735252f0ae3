package io.device.neun;

/** Stand-in: leanback's R under another build's obfuscated names: i.f1 is the id of a details row's frame (OverviewRowPresenter). */
public final class p29 {
    private p29() {}

    public static final class i {
        private i() {}

        public static final int f1 = androidx.leanback.R.id.details_frame;
    }
}
