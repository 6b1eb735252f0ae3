package io.device.neun;

/** Stand-in: the shrunk name of the Cast framework's failure of a media task (not served). */
public class kmd extends Exception {}
