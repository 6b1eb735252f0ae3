package io.device.neun;

/** Stand-in: an unidentified library's result of a request (CallUtils never has one); no member is called. */
public interface Result {}
