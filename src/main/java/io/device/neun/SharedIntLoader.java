/*
 * Wraps one SharedPreferences integer read in a Callable, so the read can run later or on another
 * thread; call returns getInt(key, defaultValue) boxed as an Object.
 */
package io.device.neun;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

/**
 * 从SharedPreferences中读取指定键的整型值的类。
 */
public final class SharedIntLoader implements Callable {

    // SharedPreferences实例，用于获取指定的键值对。
    public final SharedPreferences preferences;
    // 键值，用于从SharedPreferences中获取值的键名。
    public final String key;
    // 默认值，当SharedPreferences中不存在该键时返回该默认值。
    public final Integer defaultValue;

    public SharedIntLoader(SharedPreferences preferences, String key, Integer defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object call() throws Exception {
        // defaultValue is unboxed here, so a null default throws NullPointerException.
        return preferences.getInt(key, defaultValue);
    }
}
