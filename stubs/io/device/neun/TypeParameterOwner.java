package io.device.neun;

/** Stand-in: a supertype of a class declaration in an unidentified (kotlin-reflect-like) model of Java classes; no member is called. */
public interface TypeParameterOwner {}
