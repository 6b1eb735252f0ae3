package io.device.neun

/** What a config request was built with: where the config lives and which app asks for it. */
class ConnectionOptions2 private constructor(
    val configUrl: String,
    val applicationId: String,
    val isDebug: Boolean,
    val appCode: String
) {
    class Builder {
        private var configUrl = ""
        private var applicationId = ""
        private var isDebug = false
        private var appCode = ""

        fun addConfigUrl(url: String) = apply { configUrl = url }
        fun addApplicationId(id: String) = apply { applicationId = id }
        fun isDebuggingMode(debug: Boolean) = apply { isDebug = debug }
        fun addAppCode(code: String) = apply { appCode = code }
        fun build() = ConnectionOptions2(configUrl, applicationId, isDebug, appCode)
    }
}
