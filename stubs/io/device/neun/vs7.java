package io.device.neun;

import com.google.android.gms.common.internal.Objects;

/** Stand-in: the shrunk name under which the code (FeatureVersion) calls Play services' Objects: d is toStringHelper, whose helper, a, hands on. */
public final class vs7 {
    private vs7() {}

    public static a d(Object instance) { return new a(Objects.toStringHelper(instance)); }

    public static final class a {
        private final Objects.ToStringHelper helper;

        a(Objects.ToStringHelper helper) { this.helper = helper; }

        public a a(String name, Object value) {
            helper.add(name, value);
            return this;
        }

        @Override
        public String toString() { return helper.toString(); }
    }
}
