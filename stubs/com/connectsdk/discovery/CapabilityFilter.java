package com.connectsdk.discovery;

import java.util.List;

/**
 * Stand-in for Connect SDK's CapabilityFilter (served by no registry): the capabilities that a
 * found device must offer. The stand-in discovery finds no device, so nothing reads them.
 */
public class CapabilityFilter {
    public CapabilityFilter(List<String> capabilities) {
    }
}
