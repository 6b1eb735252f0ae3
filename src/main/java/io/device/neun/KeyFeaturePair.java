/*
 * Immutable value object that pairs a key with a feature version. equals and hashCode both use the
 * two fields, so pairs act correctly as map keys or set members.
 */
package io.device.neun;

import java.util.Arrays;
import androidx.annotation.Nullable;

public final class KeyFeaturePair {
    public final Key<?> key;
    public final FeatureVersion feature;

    public static FeatureVersion getFeature(KeyFeaturePair pair) {
        return pair.feature;
    }

    public static Key getKey(KeyFeaturePair pair) {
        return pair.key;
    }

    // The marker parameter is not used.
    public KeyFeaturePair(Key key, FeatureVersion feature, AccessMarker marker) {
        super();
        this.key = key;
        this.feature = feature;
    }

    @Override
    public final String toString() {
        return ObjectHelper.toStringHelper(this).add("key", this.key).add("feature", this.feature).toString();
    }

    @Override
    public final int hashCode() {
        // Hashes exactly the two fields that equals compares, so equal pairs always produce the
        // same hash.
        return Arrays.hashCode(new Object[]{this.key, this.feature});
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (other instanceof KeyFeaturePair) {
            KeyFeaturePair pair = (KeyFeaturePair) other;
            // Both parts must match. Because the class is final, a pair never equals an object of
            // any other type.
            if (ObjectHelper.equal(this.key, pair.key) && ObjectHelper.equal(this.feature, pair.feature)) {
                return true;
            }
        }

        return false;
    }
}
