package com.pelberix.sdk;

/**
 * Stand-in (part of the Massive client, see MassiveClient): the states the client reports to its
 * listener.
 */
public enum State {
    Uninitialized,
    Initialized,
    Started
}
