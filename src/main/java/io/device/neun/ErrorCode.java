/*
 * Five error causes, from a generic failure to a stop triggered by a notification.
 */
package io.device.neun;

public enum ErrorCode {
  ERROR_GENERIC,

  ERROR_CONNECTION_CLOSED,

  ERROR_DEVICE_SHUTDOWN,

  ERROR_RENDERER_TERMINATED,

  ERROR_STOPPED_BY_NOTIFICATION,
}
