package io.device.neun;

import com.google.android.gms.common.internal.Objects;

/** Stand-in: the shrunk name under which the code calls Play services' Objects (b = equal, d = toStringHelper); each member hands on. */
public final class vs7 {
    private vs7() {}

    public static boolean b(Object first, Object second) {
        return Objects.equal(first, second);
    }

    public static a d(Object instance) {
        return new a(Objects.toStringHelper(instance));
    }

    /** Objects.ToStringHelper (a = add). */
    public static final class a {
        private final Objects.ToStringHelper helper;

        a(Objects.ToStringHelper helper) {
            this.helper = helper;
        }

        public a a(String name, Object value) {
            helper.add(name, value);
            return this;
        }

        @Override
        public String toString() {
            return helper.toString();
        }
    }
}
