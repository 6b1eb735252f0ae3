/*
 * Attaches a helper to an activity's lifecycle fragment and hands it to a GoogleApiManager
 * whenever API keys are waiting. registerApiKey finds the helper under a fixed tag or creates one,
 * adds the key to pendingApiKeys and passes the helper to apiManager.d. Later lifecycle callbacks
 * k and i call dispatchPendingRequests, which repeats that call only while the set is non-empty.
 * The callback l clears started and passes the helper to apiManager.e. Connection errors and
 * destruction go straight to the manager.
 */
package io.device.neun;

import android.app.Activity;

import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.common.api.internal.LifecycleFragment;

public final class ConnectionlessLifecycleHelper extends BaseLifecycleHelper {

    public final GoogleApiManager apiManager;

    public final ApiKeySet<ApiKey<?>> pendingApiKeys;

    @mhc
    public ConnectionlessLifecycleHelper(LifecycleFragment fragment, GoogleApiManager apiManager, GoogleApiAvailability apiAvailability) {
        super(fragment, apiAvailability);
        this.pendingApiKeys = new ApiKeySet<>();
        this.apiManager = apiManager;
        // Registering under the tag "ConnectionlessLifecycleHelper" matches the lookup in
        // registerApiKey, so a later call for the same activity finds this instance instead of
        // building a second one.
        a.addCallback("ConnectionlessLifecycleHelper", this);
    }

    @Internal
    public static void registerApiKey(Activity activity, GoogleApiManager apiManager, ApiKey<?> apiKey) {
        LifecycleFragment fragment = LifecycleCallback.c(activity);
        ConnectionlessLifecycleHelper helper =
                fragment.getCallbackOrNull("ConnectionlessLifecycleHelper", ConnectionlessLifecycleHelper.class);
        if (helper == null) {
            GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
            helper = new ConnectionlessLifecycleHelper(fragment, apiManager, googleApiAvailability);
        }
        Checks.checkNotNull(apiKey, "ApiKey cannot be null");
        // Keys build up in this set across calls, and dispatchPendingRequests checks it to decide
        // whether to call apiManager.d again.
        helper.pendingApiKeys.add(apiKey);
        apiManager.d(helper);
    }

    // Lifecycle callback: re-registers with the manager when keys are pending.
    @Override
    public final void i() {
        dispatchPendingRequests();
    }

    // Lifecycle callback: marks the helper as started and registers it.
    @Override
    public final void k() {
        started = true;
        this.dispatchPendingRequests();
    }

    // Lifecycle callback: marks the helper as stopped and unregisters it.
    @Override
    public final void l() {
        started = false;
        this.apiManager.e(this);
    }

    @Override
    public final void onConnectionError(ConnectionResult result, int i) {
        apiManager.M(result, i);
    }

    @Override
    public final void onDestroy() {
        apiManager.b();
    }

    /**
     * Returns the same set the helper adds to, not a copy, so callers see and can change the
     * pending keys.
     */
    public final ApiKeySet<ApiKey<?>> getPendingApiKeys() {
        return this.pendingApiKeys;
    }

    public final void dispatchPendingRequests() {
        // With nothing pending, both k and i end here without calling the manager.
        if (!pendingApiKeys.isEmpty()) {
            apiManager.d(this);
        }
    }

}
