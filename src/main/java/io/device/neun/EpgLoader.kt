/*
 * Downloads an XMLTV guide with OkHttp and streams it into the database's EPG programme and
 * description tables for the current connection. parseXml builds the request (a multipart POST of
 * the credentials when flag is 1, otherwise a GET), may repeat it as a GET with the credentials in
 * the query, and then hands the body to parseStream. parseStream clears the connection's old rows,
 * keeps only programmes whose start day is listed in dates, and inserts them in batches. Every
 * state change goes through publishState, which also stores a refresh record when a load completes
 * or fails. The volatile running flag is set by parseXml and cleared by cancel, so another thread
 * can stop parsing between XML events.
 */
package io.device.neun

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import okhttp3.CipherSuite
import okhttp3.ConnectionSpec
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.TlsVersion
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

class EpgLoader(
    private val database: PSDatabase,
    internal val psData: ConnectionManager2
) {
    internal var username: String = ""
    internal var password: String = ""
    internal var name: String? = null
    internal var job: CompletionListener? = null
    internal var lastTimestamp: Long = -1L
    /**
     * Raised in parseStream and stored by publishState as the refresh count; parseStream never
     * resets it, so the stored value is whatever it holds when the state is published.
     */
    internal var programmeCount: Long = 0L
    /**
     * Must be set before parseStream reaches its first closing programme tag; if it is null, the
     * !! throws there, and inside parseXml that ends the load as FAILED.
     */
    internal var dateFormat: SimpleDateFormat? = null
    
    /**
     * Written by cancel, possibly from another thread, and read on every pass of the parse loop;
     * volatile makes the new value visible to the loop without locking.
     */
    @Volatile
    internal var running: Boolean = false
    
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    
    /**
     * Holds day strings in the same pattern as dateFormat. A programme is kept only if its
     * formatted start time equals one of these entries, so an empty list keeps nothing.
     */
    internal val dates = ArrayList<String>()
    /**
     * Batch buffers that parseStream replaces at the start of each parse and empties after each
     * database insert.
     */
    private var programmes = ArrayList<EPGModel>()
    private var descriptions = ArrayList<EPGModelDescription>()

    /**
     * Only the two final states write a RefreshDataModel, using the current programmeCount.
     * RUNNING skips the insert and is only passed on through StateDispatchTask.
     */
    internal suspend fun publishState(state: LoadState) {
        if (state == LoadState.COMPLETED || state == LoadState.FAILED) {
            val model = RefreshDataModel()
            model.connectionId = psData.connection.uid
            model.streamType = PSStreamType.EPG
            model.count = programmeCount.toInt()
            database.databaseProvider2().insertRefreshData(model)
        }
        launchOnMain(StateDispatchTask(state, this))
    }

    /**
     * Each of the three wrappers runs its task on Dispatchers.IO, and the caller suspends until
     * that task returns.
     */
    internal suspend fun processFile(file: File) {
        withContext(Dispatchers.IO, ProcessFileTask(this, file))
    }

    internal suspend fun decompressToFile(source: File, output: String, target: String?) {
        withContext(Dispatchers.IO, DecompressTask(this, source, output, target))
    }

    internal suspend fun fetchEpgUrl(url: String) {
        withContext(Dispatchers.IO, FetchEpgTask(this, url))
    }

    /**
     * Reads the gzip file in 1024-byte chunks and writes the inflated bytes to target. The nested
     * use blocks close all three streams even if a read or write throws. read returns -1 at the
     * end of the stream, which ends the loop.
     */
    internal fun gunzipFile(source: String, target: String) {
        val inputStream: InputStream = FileInputStream(source)
        inputStream.use {
            val gzipInputStream = GZIPInputStream(inputStream)
            gzipInputStream.use {
                val outputStream = FileOutputStream(target)
                outputStream.use {
                    val buffer = ByteArray(1024)
                    var bytesRead: Int
                    while (gzipInputStream.read(buffer).also { bytesRead = it } > 0) {
                        outputStream.write(buffer, 0, bytesRead)
                    }
                }
            }
        }
    }

    /**
     * Hands the check to the platform's default HttpsURLConnection verifier, so OkHttp accepts the
     * same host names that verifier accepts.
     */
    private fun verifyHostname(hostname: String?, session: SSLSession?): Boolean {
        val hostnameVerifier: HostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()
        return hostnameVerifier.verify(hostname, session)
    }

    internal suspend fun parseXml(url: String, flag: Int) {
        // Set before any network work, so a cancel call made before this point is overwritten and
        // the load still runs.
        running = true
        try {
            // A substring test, so both http and https URLs pass. An empty URL, or one without
            // that text, publishes FAILED without sending a request.
            if (url.isNotEmpty() && url.contains("http")) {
                val requestBuilder = Request.Builder().url(url)
                
                if (flag == 1) {
                    val formBody = MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("username", username)
                        .addFormDataPart("password", password)
                        .build()
                    requestBuilder.post(formBody)
                } else {
                    requestBuilder.get()
                }
                val request = requestBuilder.build()

                // OkHttp tries the specs in order. The custom TLS spec comes first and MODERN_TLS
                // second. CLEARTEXT must be in the list or OkHttp refuses plain http URLs.
                val connectionSpecs = ArrayList<ConnectionSpec>()
                connectionSpecs.add(
                    ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                        .supportsTlsExtensions(true)
                        .tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0)
                        .cipherSuites(
                            CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
                            CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                            CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256,
                            CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA,
                            CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA,
                            CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA
                        )
                        .build()
                )
                connectionSpecs.addAll(listOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT))

                val okHttpClient = OkHttpClient.Builder()
                    .hostnameVerifier { hostname, session -> verifyHostname(hostname, session) }
                    .connectionSpecs(connectionSpecs)
                    .connectTimeout(3L, TimeUnit.MINUTES)
                    .readTimeout(3L, TimeUnit.MINUTES)
                    .writeTimeout(3L, TimeUnit.MINUTES)
                    .build()

                // execute() blocks the calling thread until the response headers arrive; parseXml
                // does not switch dispatcher itself.
                val response = okHttpClient.newCall(request).execute()
                var retryResponse: Response? = null
                try {
                    if (response.networkResponse != null && response.body != null) {
                        val code = response.networkResponse!!.code
                        // Status 200 goes on to parse, and 401 goes on to the retry below. Any
                        // other status, for example 404, publishes FAILED and returns, and the
                        // finally block still closes the response.
                        if (code != 200 && code != 401) {
                            publishState(LoadState.FAILED)
                            return
                        }

                        var inputStream = response.body!!.byteStream()

                        // Retry as a GET with the credentials appended to the URL
                        if (code == 401 || (response.body!!.source().exhausted() && psData.currentConnection().type != PSConnectionType.PLAYLIST && psData.currentConnection().type != PSConnectionType.ONESTREAM)) {
                            val retryRequest = Request.Builder()
                                .url(url.toHttpUrl().newBuilder().addQueryParameter("username", username).addQueryParameter("password", password).build())
                                .get()
                                .build()
                            retryResponse = okHttpClient.newCall(retryRequest).execute()
                            inputStream = retryResponse.body!!.byteStream()
                        }

                        // Reads from whichever stream was chosen. That body is closed only by the
                        // finally block, after parsing has finished.
                        parseStream(inputStream)
                    } else {
                        publishState(LoadState.FAILED)
                    }
                } finally {
                    retryResponse?.close()
                    response.close()
                }
            } else {
                publishState(LoadState.FAILED)
            }
        } catch (e: XmlPullParserException) {
            e.printStackTrace()
            publishState(LoadState.FAILED)
        } catch (e: IOException) {
            e.printStackTrace()
            publishState(LoadState.FAILED)
        } catch (e: Exception) {
            e.printStackTrace()
            publishState(LoadState.FAILED)
        }
    }

    /** Reads an XMLTV guide into the connection's EPG tables, replacing what they held. */
    internal suspend fun parseStream(inputStream: InputStream) {
        // Requires running to be true. If it is called directly while running is false, the loop
        // never starts and COMPLETED is not published.
        val factory = XmlPullParserFactory.newInstance()
        val parser = factory.newPullParser()
            parser.setInput(inputStream, "UTF-8")

            var eventType = parser.eventType
            var textValue = ""
            programmes = ArrayList()
            descriptions = ArrayList()
            val connectionId = psData.currentConnection().uid
            
            // The old rows are deleted before any new row is read, so a parse error after this
            // point leaves only the batches that were already inserted.
            database.epgDao().deleteProgrammes(connectionId)
            database.epgDescriptionDao().deleteDescriptions(psData.currentConnection().uid)
            publishState(LoadState.RUNNING)
            
            var currentProgramme: EPGModel? = null
            var currentDescription: EPGModelDescription? = null

            while (eventType != XmlPullParser.END_DOCUMENT && running) {
                // name is null for TEXT events, which is why each tag check first tests for null.
                val tagName = parser.name
                
                when (eventType) {
                    XmlPullParser.START_TAG -> {
                        if (tagName != null && tagName.equals("programme", ignoreCase = true)) {
                            currentProgramme = EPGModel()
                            currentDescription = EPGModelDescription()
                            currentProgramme.connectionId = psData.currentConnection().uid
                            // The programme and its description get the same connection, channel
                            // and times, so the two tables can be matched on those fields.
                            currentProgramme.start_time = DateFormatter.parseTime(parser.getAttributeValue(null, "start"))
                            currentProgramme.end_time = DateFormatter.parseTime(parser.getAttributeValue(null, "stop"))
                            currentProgramme.epg_channel_id = parser.getAttributeValue(null, "channel")
                            currentDescription.connectionId = currentProgramme.connectionId
                            currentDescription.start_time = currentProgramme.start_time
                            currentDescription.end_time = currentProgramme.end_time
                            currentDescription.programme_date = DateFormatter.formatDate(currentProgramme.start_time)
                            currentDescription.epg_channel_id = currentProgramme.epg_channel_id
                        }
                    }
                    XmlPullParser.TEXT -> {
                        // Keeps only the most recent text event; the closing title and desc tags
                        // below read it.
                        textValue = parser.text
                    }
                    XmlPullParser.END_TAG -> {
                        if (tagName != null && tagName.equals("programme", ignoreCase = true)) {
                            if (currentProgramme != null) {
                                // When the previous stored programme is on the same channel and
                                // its end time differs from this start time, the gap adds one to
                                // programmeCount.
                                if (programmes.size > 0) {
                                    val lastProg = programmes[programmes.size - 1]
                                    if (lastProg.epg_channel_id == currentProgramme.epg_channel_id && lastProg.end_time != currentProgramme.start_time) {
                                        programmeCount++
                                    }
                                }
                                
                                // Example: if dates holds only the wanted days' strings, a
                                // programme starting on any other day is neither counted nor
                                // stored, and its objects are not cleared.
                                val dateStr = dateFormat!!.format(currentProgramme.start_time)
                                if (dates.contains(dateStr)) {
                                    programmeCount++
                                    programmes.add(currentProgramme)
                                    currentDescription?.let { descriptions.add(it) }
                                    currentDescription = null
                                    currentProgramme = null
                                }

                                // Write the collected batch to the database
                                if (programmes.size >= 5000) {
                                    database.epgDao().insertProgrammes(programmes)
                                    database.epgDescriptionDao().insertDescriptions(descriptions)
                                    programmes.clear()
                                    descriptions.clear()
                                }
                            }
                        } else if (tagName != null && tagName.equals("title", ignoreCase = true)) {
                            if (currentProgramme != null) {
                                // The title goes into both rows. currentDescription is created and
                                // cleared together with currentProgramme, so it is non-null here.
                                currentProgramme.programme_title = textValue
                                currentDescription!!.programme_title = textValue
                            }
                        } else if (tagName != null && tagName.equals("desc", ignoreCase = true)) {
                            if (currentProgramme != null) {
                                currentDescription!!.programme_desc = textValue
                            }
                        }
                    }
                }
                eventType = parser.next()
            }

            // Writes the last partial batch. This also runs when cancel stopped the loop, so rows
            // parsed before the cancel are kept.
            if (programmes.isNotEmpty()) {
                database.epgDao().insertProgrammes(programmes)
                database.epgDescriptionDao().insertDescriptions(descriptions)
                programmes.clear()
                descriptions.clear()
            }

            // A cancelled load ends without publishing COMPLETED or FAILED.
            if (running) {
                publishState(LoadState.COMPLETED)
            }
    }

    /**
     * Takes effect at the next XML event in parseStream. running stays false until parseXml sets
     * it again.
     */
    fun cancel() {
        running = false
    }
}
