package io.device.neun;

/** Stand-in: a coroutine context of an unidentified library, known only by its obfuscated name, that CoroutineJobExtensionsKt reads. */
public interface v70 {}
