/*
 * Turns a request into a resolved result, or into null when it gives none.
 */
package io.device.neun;

import androidx.annotation.Nullable;

public interface Resolver2 {

    @Nullable
    ResolvedResult resolve(ResolveRequest request);

}
