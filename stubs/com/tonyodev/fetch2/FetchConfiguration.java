package com.tonyodev.fetch2;

import android.content.Context;

/**
 * Stand-in for Fetch2's FetchConfiguration (served by no registry): the app's context, whose main
 * thread gets Fetch's reports.
 */
public class FetchConfiguration {
    final Context context;

    FetchConfiguration(Context context) {
        this.context = context.getApplicationContext();
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public FetchConfiguration build() {
            return new FetchConfiguration(context);
        }
    }
}
