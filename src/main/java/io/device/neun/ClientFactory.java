/*
 * Client factory whose buildClient casts the options object to ClientOptions and reads a shared
 * constant, then throws instead of returning a client.
 */
package io.device.neun;

import android.content.Context;
import android.os.Looper;
import com.google.android.gms.common.internal.ClientSettings;

public final class ClientFactory extends ClientLib.Factory {
    @Override
    public final ClientLib.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ApiClient.ConnectionCallbacks connectionCallbacks, ApiClient.ConnectionFailedListener connectionFailedListener) {
        ClientOptions clientOptions = (ClientOptions) options;
        int value = ClientConstants.value;
        // throw null raises a NullPointerException, so every call ends here.
        throw null;
    }
}
