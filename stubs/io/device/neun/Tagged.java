package io.device.neun;

/** Stand-in: a member-less marker annotation of an unidentified library, named by the kotlin-reflect copy Annotated. */
public @interface Tagged {}
