package com.pelberix.sdk;

/**
 * Stand-in (part of the Massive client, see MassiveClient): the answer to MassiveClient.init.
 */
public interface InitCallback {
    void onSuccess();

    void onFailure(String message);
}
