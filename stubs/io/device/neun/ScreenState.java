package io.device.neun;

/** Stand-in: the sealed base of a screen's states (ItemState) in an unidentified library; its synthetic constructor takes a never-made marker. */
public abstract class ScreenState {
    public ScreenState(ConstructorMarker marker) {}
}
