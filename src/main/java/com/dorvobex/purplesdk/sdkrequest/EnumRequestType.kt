package com.dorvobex.purplesdk.sdkrequest

/** How fetched content is stored: ADD replaces what the connection held of that type. */
enum class EnumRequestType {
    ADD
}
