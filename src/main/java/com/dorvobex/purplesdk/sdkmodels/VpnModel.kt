package com.dorvobex.purplesdk.sdkmodels

/**
 * What a request reports to its callback when a VPN answer arrives; no field is read yet.
 */
class VpnModel
