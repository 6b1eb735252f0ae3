/*
 * Keeps the process-wide versioned config behind a lazily created, synchronized singleton. Updates
 * only move forward in version, while a null update resets the config to the default.
 */
package io.device.neun;

import androidx.annotation.NonNull;

@KeptApi
public final class ConfigManager {

    /**
     * 单例模式
     */
    @MaybeNull
    public static ConfigManager instance = null;
    @KeptApi
    @NonNull
    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    /**
     * config
     */
    @MaybeNull
    public VersionedConfig config = null;
    @KeptApi
    @MaybeNull
    public VersionedConfig getConfig() {
        return config;
    }

    /**
     * 默认配置
     */
    public static final VersionedConfig defaultConfig = new VersionedConfig(0, false, false, 0, 0);

    /**
     * 更新配置
     * 传入 null 时使用默认配置；当前版本号不低于新版本号时不更新
     */
    @InternalApi
    public final synchronized void updateConfig(@MaybeNull VersionedConfig config) {
        if (config == null) {
            this.config = defaultConfig;
            return;
        }
        // Example: with current version 3, an incoming version 3 or 2 is dropped and version 4
        // replaces it; a null update replaces the config whatever its version.
        if (this.config != null && this.config.getVersion() >= config.getVersion()) {
            return;
        }
        this.config = config;
    }

}
