/*
 * Non-null constants naming a search intent action and its query parameter key.
 */
package io.device.neun;

import androidx.annotation.NonNull;

public class SearchIntentConstants {
    @NonNull
    public static final String SEARCH_ACTION = "com.google.android.gms.actions.SEARCH_ACTION";
    @NonNull
    public static final String QUERY_PARAM = "query";
}
