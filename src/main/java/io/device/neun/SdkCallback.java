package io.device.neun;

import com.dorvobex.purplesdk.sdkmodels.VpnModel;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * What a request of the SDK reports back through: the answer's text, the answer together with the
 * DNS candidate that gave it, the parsed categories, a token, a VPN list or the failure. A Java
 * interface, so implementations may take their arguments as nullable or not; a request that only
 * waits for an answer or a failure leaves the other events to the defaults, which drop them.
 */
public interface SdkCallback {
    default void onSdkCategory(ArrayList<?> categories) {
    }

    void onSdkError(Throwable error);

    void onSdkResponse(Object response);

    default void onSdkResponseInInputStream(InputStream inputStream) {
    }

    default void onSdkResponseWithDns(Object response, SyncRequest request) {
    }

    default void onSdkToken(String token) {
    }

    default void onSdkVpnResponse(VpnModel vpnModel) {
    }
}
