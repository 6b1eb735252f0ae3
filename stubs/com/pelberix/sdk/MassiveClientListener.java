package com.pelberix.sdk;

/**
 * Stand-in (part of the Massive client, see MassiveClient): told of each state the client enters.
 */
public interface MassiveClientListener {
    void onStateChange(State newState);
}
