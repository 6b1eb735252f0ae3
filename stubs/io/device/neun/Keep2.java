package io.device.neun;

/** Stand-in: a member-less keep annotation of an unidentified library, named by StreamProvider. */
public @interface Keep2 {}
