/*
 * Holds a feature's name and version, and writes them to a Parcel as fields 1 to 3. The effective
 * version is the long field, or the deprecated int field when the long is -1. Equality, hashing
 * and the string form all read the name and effective version through the getters, so two
 * instances match when those agree, even if their stored fields differ.
 */
package io.device.neun;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A class to identify the version of a particular Feature.
 */
@PublicApi
@ParcelableSpec.Type(creator = "FeatureCreator")
public class FeatureVersion extends BaseParcelable {
    /**
     * Parameter ids match the field ids below, so the parcel creator can rebuild an instance from
     * fields 1, 2 and 3.
     */
    @ParcelableSpec.Constructor
    public FeatureVersion(
            @ParcelableSpec.Param(id = 1) @NonNull final String name,
            @ParcelableSpec.Param(id = 2) final int oldVersion,
            @ParcelableSpec.Param(id = 3) final long version) {
        this.name = name;
        this.oldVersion = oldVersion;
        this.version = version;
    }

    @PublicApi
    public FeatureVersion(@NonNull String somename, long someversion) {
        this.name = somename;
        this.version = someversion;
        // With -1 here, getVersion always returns the long passed in, even when that long is -1.
        this.oldVersion = -1;
    }

    @Deprecated
    @ParcelableSpec.Field(id = 2, getter = "getOldVersion")
    public final int oldVersion;

    @ParcelableSpec.Field(id = 1, getter = "getName")
    public final String name;

    /**
     * A value of -1 means no long version was set, so getVersion falls back to oldVersion.
     */
    @ParcelableSpec.Field(id = 3, getter = "getVersion", defaultValue = "-1")
    public final long version;

    /**
     * @return The name of this feature.
     */
    @PublicApi
    @NonNull
    public String getName() {
        return this.name;
    }

    @Override
    public final boolean equals(@Nullable final Object other) {
        if (!(other instanceof FeatureVersion)) {
            return false;
        }

        FeatureVersion o = (FeatureVersion) other;

        // Compares effective versions, so (version -1, oldVersion 3) equals (version 3).
        return ((this.getName() != null && this.getName().equals(o.getName())
                        || this.getName() == null && o.getName() == null)
                && this.getVersion() == o.getVersion());
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(
                new Object[] {this.getName(), this.getVersion()});
    }

    /**
     * @return The version of this feature.
     */
    @PublicApi
    public long getVersion() {
        // Example: version -1 and oldVersion 7 gives 7; version 9 gives 9 whatever oldVersion is.
        return this.version == -1 ? this.oldVersion : this.version;
    }

    @NonNull
    @Override
    public final String toString() {
        vs7.a stringHelper = vs7.d(this);
        stringHelper.a("name", this.getName());
        stringHelper.a("version", this.getVersion());
        return stringHelper.toString();
    }

    @Override
    public final void writeToParcel(@NonNull final Parcel dest, final int flags) {
        int objectHeader = nv9.a(dest);
        nv9.Y(dest, 1, this.getName(), false);
        nv9.F(dest, 2, this.oldVersion);
        // Field 3 gets the effective version, so with oldVersion 5 and version -1 both fields 2
        // and 3 carry 5.
        nv9.K(dest, 3, this.getVersion());
        nv9.g0(dest, objectHeader);
    }

    @NonNull
    public static final Parcelable.Creator<FeatureVersion> CREATOR = new FeatureVersionCreator();
}
