package io.device.neun;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

/**
 * The keep annotations stop shrinking from removing or renaming this class and its constant.
 */
@Keep
@KeepClassMembers
public class GoogleAuthScopes {

    /**
     * The oauth scope for games first party scope.
     */
    @KeepClassMembers
    @NonNull
    public static final String FIRST_PARTY_SCOPE =
            "https://www.googleapis.com/auth/games.firstparty";
}
