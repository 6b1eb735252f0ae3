/*
 * AppCenter model holding a single provider string, which is read from and written to JSON under
 * the key "provider". Equality and hashing both depend only on that field, so two instances whose
 * providers are both null are equal.
 */
package io.device.neun;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;
import com.microsoft.appcenter.ingestion.models.Model;

public class ProviderInfo implements Model {
    public static final String PROVIDER_KEY = "provider";
    public String provider;

    public String getProvider() {
        return this.provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    @Override
    public void read(JSONObject object) {
        // The null fallback means a JSON object without the key leaves provider null instead of an
        // empty string.
        this.setProvider(object.optString("provider", null));
    }

    @Override
    public void write(JSONStringer writer) throws JSONException {
        JsonUtils.writeString(writer, "provider", this.getProvider());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            ProviderInfo that = (ProviderInfo) other;
            String ownProvider = this.provider;
            String otherProvider = that.provider;
            if (ownProvider != null) {
                return ownProvider.equals(otherProvider);
            } else {
                return otherProvider == null;
            }
        } else {
            return false;

        }

    }

    @Override
    public int hashCode() {
        // Gives 0 for a null provider, which matches equals treating two nulls as equal.
        return this.provider != null ? this.provider.hashCode() : 0;
    }
}
