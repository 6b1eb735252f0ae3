package com.tonyodev.fetch2core;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Fetch2's Extras (com.tonyodev.fetch2core, served by no registry): the string values
 * that a request carries with its download, read back as strings or numbers.
 */
public class Extras {
    private final Map<String, String> data;

    public Extras(Map<String, String> data) {
        this.data = new HashMap<>(data);
    }

    public String getString(String key, String defaultValue) {
        String value = data.get(key);
        return value != null ? value : defaultValue;
    }

    /** A value that is missing or not a number gives the default. */
    public int getInt(String key, int defaultValue) {
        try {
            return Integer.parseInt(data.get(key).trim());
        } catch (NullPointerException | NumberFormatException e) {
            return defaultValue;
        }
    }
}
