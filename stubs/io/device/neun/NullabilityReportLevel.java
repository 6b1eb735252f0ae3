package io.device.neun;

/** Stand-in: kotlin-reflect's ReportLevel under a renamed name: how nullability annotations are reported. */
public enum NullabilityReportLevel { IGNORE, WARN, STRICT }
