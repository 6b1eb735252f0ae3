package io.device.neun;

/**
 * String constants for a search action name and its query parameter key.
 */
public class SearchIntentConstants {
    @NonNull4
    public static final String SEARCH_ACTION = "com.google.android.gms.actions.SEARCH_ACTION";
    @NonNull4
    public static final String QUERY_PARAM = "query";
}
