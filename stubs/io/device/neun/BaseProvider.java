package io.device.neun;

/** Stand-in: the base provider interface of an unidentified library that ResultProvider extends; no member is called. */
public interface BaseProvider {}
