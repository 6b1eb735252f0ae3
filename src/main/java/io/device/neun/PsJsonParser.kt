package io.device.neun

import okhttp3.ResponseBody

/** The text of an IPTV server's answer, when the answer is a 2xx one with a body. */
object PsJsonParser {
    @JvmStatic
    fun parse(body: ResponseBody, code: Int): String? =
        if (code in 200..299) body.string().takeIf { it.isNotBlank() } else null
}
