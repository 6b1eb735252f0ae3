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
    CODELOGIN,
    M3U,
    QR_CODE_LOGIN,
    QR_CODE_REGISTER,
    USER_ID_PIN_LOGIN,
    USER_ID_PIN_REGISTER
}
