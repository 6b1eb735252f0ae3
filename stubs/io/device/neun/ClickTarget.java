package io.device.neun;

/** Stand-in: the click receiver of an unidentified library that OnClickDelegate forwards each click to. */
public interface ClickTarget {
    void handleClick(android.view.View view);
}
