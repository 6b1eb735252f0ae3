package io.device.neun;

import javax.inject.Provider;

/** Stand-in: Dagger's Factory (a javax.inject Provider) under the renamed name that MapProviderFactory implements. */
public interface MapProvider extends Provider<Object> {}
