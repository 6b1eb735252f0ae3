package io.device.neun;

/** Stand-in: Material's Carousel interface (package-private in the served 1.11) that CarouselLayoutStrategy lays out for; no member is called. */
public interface CarouselHost {}
