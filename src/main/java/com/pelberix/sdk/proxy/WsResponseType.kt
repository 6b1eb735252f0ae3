/*
 * Assigns each response kind a fixed integer code held in value.
 */
package com.pelberix.sdk.proxy

enum class WsResponseType(val value: Int) {
    WsResponseOk(0),
    WsResponseGenericFailure(1),
    WsResponseEnd(2),
    WsSessionNotFound(3)
}
