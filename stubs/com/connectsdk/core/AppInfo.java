package com.connectsdk.core;

/**
 * Stand-in for Connect SDK's AppInfo (served by no registry): an app installed on a cast device,
 * which the app only keeps in lists.
 */
public class AppInfo {
}
