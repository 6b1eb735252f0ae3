/*
 * Supplies a ScopeHandle through its single getScope method.
 */
package io.device.neun;

public interface ScopeProvider {
    ScopeHandle getScope();
}
