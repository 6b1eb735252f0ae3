package io.device.neun;

/** Stand-in: the tracker of an unidentified library that ForwardingCallback clears before its message: clear sets what it holds. */
public class Tracker {
    public Object current;

    public static void clear(Tracker tracker, Object value) { tracker.current = value; }
}
