package com.dorvobex.purplesdk.sdkmodels

/** What a request reports to its callback when a VPN answer arrives: the servers it lists. */
data class VpnModel(
    var vpnList: ArrayList<VPN> = ArrayList()
)
