package io.device.neun;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in: the device-discovery SDK's store of connection policies that its cloud configuration would set: this build has none, so each policy keeps its default value and never changes. */
public class PolicyStore {
    public enum PolicyKey { AppLocal }

    /** Hears a policy's new value. */
    public interface PolicyListener {
        void onPolicyChanged(PolicyKey policyKey, String name, String value);
    }

    public String getValue(PolicyKey key, String name, String defaultValue, PolicyListener listener) {
        return defaultValue;
    }

    public void removeListener(PolicyKey key, String name, PolicyListener listener) {
    }

    /** The service ids of a policy value of the form {"serviceIds": [...]}; none for a value that isn't one. */
    public Set<String> parseServiceIds(String value) {
        Set<String> ids = new LinkedHashSet<>();
        try {
            JSONArray array = new JSONObject(value).optJSONArray("serviceIds");
            for (int i = 0; array != null && i < array.length(); i++) {
                ids.add(array.getString(i));
            }
        } catch (JSONException | NullPointerException e) {
            return Collections.emptySet();
        }
        return ids;
    }
}
