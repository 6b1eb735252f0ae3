package com.galvalio.purpleneu.splash

import com.dorvobex.purplesdk.sdkmodels.PSError

/**
 * The steps of the start that CategoryViewModel reports to the splash screen: the remote config
 * has loaded, then the outcome of the check that follows it.
 */
sealed class Splash {
    /** One step's outcome as the screen reads it. */
    class Result<T>(val result: T)

    object Config : Splash()

    /** Whether this device, activated with its code before, still has its line. */
    class Activation(val result: Result<Boolean>) : Splash()

    /** The stored line was authorised again; the SDK's status code. */
    class Fetch(val result: Result<Int>) : Splash()

    /** Whether the panel authorises the DNS of the remote config. */
    class Dns(val result: Result<Boolean>) : Splash()

    class Error(val result: Result<PSError>) : Splash()
}
