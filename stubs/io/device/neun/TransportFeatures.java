package io.device.neun;

/** Stand-in: the device-discovery SDK's feature flags of a channel; a filter matches the channels that have all its flags, and channels order by their flags. */
public class TransportFeatures implements Comparable<TransportFeatures> {
    /** The flags that a connection asks of its channel. */
    public static class FeatureFilter {
        public final int flags;

        public FeatureFilter(int flags) {
            this.flags = flags;
        }
    }

    public int flags;

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public boolean matches(FeatureFilter filter) {
        return (flags & filter.flags) == filter.flags;
    }

    @Override
    public int compareTo(TransportFeatures other) {
        return Integer.compare(flags, other.flags);
    }
}
