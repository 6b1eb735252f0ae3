package com.google.android.material.carousel;

/** Stand-in: Material's KeylineState (package-private in the served 1.11) under another build's obfuscated name, which CarouselLayoutStrategy creates; no member is called. */
public final class b {}
