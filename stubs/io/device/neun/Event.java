package io.device.neun;

/** Stand-in: the event of an unidentified library whose value ValueExtractor and ValueExtractor2 read. */
public class Event {
    public final Object value;

    public Event(Object value) { this.value = value; }
}
