package io.device.neun

/** The SDK's text checks; a "blank value" is empty, only spaces, or the text "null" from a server. */
object StringUtils5 {
    @JvmStatic
    fun isEmpty(value: String?): Boolean = value.isNullOrEmpty()

    @JvmStatic
    fun isEmptyOrNull(value: String?): Boolean = value.isNullOrEmpty() || value.equals("null", ignoreCase = true)

    @JvmStatic
    fun isBlankValue(value: String): Boolean = value.isBlank() || value.trim().equals("null", ignoreCase = true)

    @JvmStatic
    fun isNullOrBlankValue(value: String?): Boolean = value == null || isBlankValue(value)

    @JvmStatic
    fun nullToEmpty(value: String?): String = value ?: ""

    /** A number or text as text; null gives "". */
    @JvmStatic
    fun toSafeString(value: Any?): String = value?.toString() ?: ""
}
