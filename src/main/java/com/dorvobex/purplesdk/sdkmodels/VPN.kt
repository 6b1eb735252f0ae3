package com.dorvobex.purplesdk.sdkmodels

/**
 * One entry of the VPN list; no field is read yet.
 */
class VPN
