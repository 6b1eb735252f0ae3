package com.dorvobex.purplesdk.sdknums

/**
 * How a connection was logged in; ConnectionInfoModel.loginType stores the name.
 */
enum class PSLoginType {
    DEFAULT,
    ONESTREAM,
    ACTIVATE_DEVICE,
    LOGIN_WITH_CODE,
    MAC_KEY,
    CODELOGIN
}
