/*
 * Loads an M3U playlist into the database as live channels, movies and series for one connection.
 * importPlaylist splits the text into entries at each "#EXTINF:" marker and sorts them by kind. It
 * passes each kind's entries as a character stream to readLiveChannels or readVodStreams. Those
 * cut the stream into batches at entry boundaries, and the insert*Batch methods parse each entry
 * through parseEntry and extractAttribute, build row models and write them in groups of 5000. User
 * flags saved from the old rows are matched onto the new rows by name or category, and
 * channelCounter numbers rows across one import.
 */
package io.device.neun

import android.text.TextUtils
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import java.util.regex.Pattern

object PlaylistParser {

    /**
     * Running row number shared by every inserter; each stored row takes the next value as num and
     * as the suffix of its default name. Only readLiveChannels resets it to 0, so readVodStreams
     * continues from whatever value the last call left, e.g. 120 live channels then 30 movies give
     * movie numbers 121 to 150.
     */
    var channelCounter: Long = 0

    /** The content types that a playlist holds. */
    val CONTENT_TYPES = listOf(PSStreamType.LIVE, PSStreamType.VOD, PSStreamType.SERIES)

    /**
     * Stores an M3U playlist for a connection: each entry is live TV, a movie or an episode by its
     * URL (PlaylistLineFilter.typeOf); only streamType's entries are read, or all three kinds for
     * null. For each kind read, the stored rows and categories (the entries' group titles) are
     * replaced, favourite names stay favourites, and the count is stored. Returns how many entries
     * were stored.
     */
    suspend fun importPlaylist(database: PSDatabase, text: String, connectionId: Long, streamType: PSStreamType?): Int {
        // Splitting removes the marker, and drop(1) discards the text before the first marker,
        // including the "#EXTM3U" header. Each remaining piece is one entry's attribute line plus
        // the lines after it, up to the next marker.
        val entries = Pattern.compile("#EXTINF:").split(text).drop(1).groupBy { PlaylistLineFilter.typeOf(it) }
        var total = 0
        // A null streamType imports all three kinds in LIVE, VOD, SERIES order, which is also the
        // order channelCounter numbering follows.
        for (type in CONTENT_TYPES.filter { streamType == null || it == streamType }) {
            val part = entries[type].orEmpty()
            // The marker is put back on each entry so the readers, which split on it again, see
            // the same boundaries. A kind with no entries yields an empty stream, and its rows and
            // categories are still cleared below.
            val input = part.joinToString("") { "#EXTINF:$it" }.byteInputStream()
            val table = tableOf(type)
            // These flag lists come from the rows about to be deleted, so they must be read before
            // the DELETE below. Favourite, parental and channel-archive flags are later matched by
            // row name, archive by category name.
            val favourites = database.names("SELECT name FROM $table WHERE connectionId = ? AND favourite = 1", connectionId)
            val parental = database.names("SELECT name FROM $table WHERE connectionId = ? AND parental_control = 1", connectionId)
            val archive = database.names("SELECT category_name FROM $table WHERE connectionId = ? AND archive = 1", connectionId)
            // Only the delete runs inside this transaction; the readers insert the new rows
            // afterwards through their own DAO calls.
            database.runInTransaction(Runnable {
                database.compileStatement("DELETE FROM $table WHERE connectionId = ?").apply { bindLong(1, connectionId) }.executeUpdateDelete()
            })
            // LIVE goes to readLiveChannels with an extra list of channel-archive names. VOD and
            // SERIES share readVodStreams, whose last argument picks insertVodBatch for true and
            // insertSeriesBatch for false.
            val count = when (type) {
                PSStreamType.LIVE -> readLiveChannels(database, input, connectionId, favourites, parental, archive,
                    database.names("SELECT name FROM $table WHERE connectionId = ? AND channel_archive = 1", connectionId))
                else -> readVodStreams(database, input, connectionId, favourites, parental, archive, type == PSStreamType.VOD)
            }
            // Categories come from entries that pass the filter and parse without an exception,
            // each mapped to its group title, or to "Unknown" when that title is null, empty or
            // the text "null". distinct keeps first-seen order, so categoryIndex follows playlist
            // order, e.g. groups News, Sport, News give News=0 and Sport=1.
            val groups = part.filter { PlaylistLineFilter.isValid(it) }
                .mapNotNull { runCatching { parseEntry(it) }.getOrNull() }
                .map { it.groupTitle.takeUnless { g -> g.isNullOrEmpty() || g.equals("null", true) } ?: "Unknown" }
                .distinct()
            // Old categories of this kind are removed before the new list is inserted, so a group
            // missing from the new playlist is not kept. Category id and name are both the group
            // title.
            database.categoryDao().deleteCategories(connectionId, type)
            database.categoryDao().insert(groups.mapIndexed { i, name ->
                CategoryModel(connectionId = connectionId, categoryIndex = i, categoryId = name, categoryName = name, streamType = type)
            })
            // The stored count is the number of rows the reader reported as inserted, not the
            // number of entries in the playlist.
            database.databaseProvider2().insertRefreshData(RefreshDataModel(connectionId = connectionId, streamType = type, count = count))
            total += count
        }
        return total
    }

    /** The table that holds a content type's rows. */
    fun tableOf(type: PSStreamType) = when (type) {
        PSStreamType.LIVE -> "LiveChannelModel"
        PSStreamType.VOD -> "VodModel"
        else -> "SeriesModel"
    }

    /**
     * Builds a live row from a parsed entry. Each list holds names saved from the previous rows. A
     * null or empty list sets its flag to false; otherwise favourite, parental_control and
     * channel_archive test the row's name, and archive tests its category name.
     */
    fun toLiveChannel(
        entry: PlaylistEntry,
        connectionId: Long,
        favourites: ArrayList<String>?,
        parental: ArrayList<String>?,
        archive: ArrayList<String>?,
        channelArchive: ArrayList<String>?
    ): LiveChannelModel {
        val liveChannel = LiveChannelModel()
        val streamId = entry.url

        // A blank URL returns an unfilled model. insertLiveBatch skips such entries before
        // converting them.
        if (streamId != null && !StringUtils5.isBlankValue(streamId)) {
            liveChannel.connectionId = connectionId
            liveChannel.stream_type = "24_7"

            // The counter rises only for entries with a URL, so a stored channel without tvg-name
            // is named by its position, e.g. the third one stored becomes "Channel 3".
            channelCounter++
            liveChannel.num = channelCounter

            if (entry.tvgName != null) {
                liveChannel.name = entry.tvgName!!
            } else {
                liveChannel.name = "Channel $channelCounter"
            }

            liveChannel.stream_id = StringUtils5.nullToEmpty(entry.url)

            liveChannel.stream_icon = StringUtils5.nullToEmpty(entry.tvgLogo)

            liveChannel.epg_channel_id = StringUtils5.nullToEmpty(entry.tvgId)

            val groupTitle = entry.groupTitle
            // A null, empty or blank-valued group title (per StringUtils5.isBlankValue) files the
            // channel under "Unknown", the same fallback importPlaylist uses for its category
            // list.
            if (groupTitle != null && !TextUtils.isEmpty(groupTitle) && !StringUtils5.isBlankValue(groupTitle)) {
                liveChannel.category_name = entry.groupTitle
                liveChannel.category_id = entry.groupTitle
            } else {
                liveChannel.category_name = "Unknown"
                liveChannel.category_id = "Unknown"
            }


            if (favourites != null && favourites.isNotEmpty()) {
                liveChannel.favourite =
                    favourites.contains(liveChannel.name)
            } else {
                liveChannel.favourite = false
            }

            // Archive is matched on the category name, so one saved group name marks every channel
            // in that group.
            if (archive != null && archive.isNotEmpty()) {
                liveChannel.archive =
                    archive.contains(liveChannel.category_name)

            } else {
                liveChannel.archive = false
            }

            if (channelArchive != null && channelArchive.isNotEmpty()) {
                liveChannel.channel_archive =
                    channelArchive.contains(liveChannel.name)

            } else {
                liveChannel.channel_archive = false
            }

            if (parental != null && parental.isNotEmpty()) {
                liveChannel.parental_control =
                    parental.contains(liveChannel.name)

            } else {
                liveChannel.parental_control = false
            }


            // Nothing in a parsed entry supplies these fields, so they get fixed empty or zero
            // strings.
            liveChannel.userAgent = ""
            liveChannel.added = "0"
            liveChannel.custom_sid = ""
            liveChannel.direct_source = ""
            liveChannel.tv_archive = "0"
            liveChannel.tv_archive_id = ""
            liveChannel.tv_archive_duration = "0"
        }
        return liveChannel
    }

    fun parseEntry(playlistEntry: String): PlaylistEntry {


        val hashMap = PlaylistEntry(null, null, null, null, null, null, null, null, null)


        // firstCommaIndex holds the index of the first line break. The text before it is the
        // attribute line, and everything after it becomes the URL.
        val firstCommaIndex = playlistEntry.indexOf("\n")
        val nameUrl = playlistEntry.substring(firstCommaIndex + 1)


        var start = 0
        var end = nameUrl.length - 1
        var startDone = false

        while (start <= end) {
            val c = nameUrl[if (!startDone) start else end]
            val isWs = c.code <= 32 // space or control character
            if (!startDone) {
                if (!isWs) startDone = true else start++
            } else {
                if (!isWs) break
                end-- // advance end inward
            }
        }

        hashMap.url = nameUrl.subSequence(start, end + 1).toString()//placed url
        val mPlaylistEntry = playlistEntry.substring(0, firstCommaIndex)
        // title keeps the leading comma, e.g. ",News HD". It is used only as the tvg-name fallback
        // below, where replace removes the comma, so the fallback is never null.
        val title = mPlaylistEntry.substring(mPlaylistEntry.lastIndexOf(","))
        // loopReminder ends as the index of the last quote not preceded by a backslash, so the
        // comma search below starts after every quoted value and skips commas inside them, e.g.
        // tvg-name="A, B". With no quote at all it ends at -1.
        var loopReminder = mPlaylistEntry.length
        // find the last quote that is not escaped
        do {
            val tempMetadata = mPlaylistEntry.substring(0, loopReminder)
            val nLastIndexOf = tempMetadata.lastIndexOf("\"")
            loopReminder = nLastIndexOf
            if (tempMetadata.lastIndexOf("\\\"") != nLastIndexOf - 1) {
                break
            } else {
                loopReminder = nLastIndexOf - 1
            }
        } while (loopReminder > 0)
        // indexOf treats a negative start as 0, so a line without quotes splits at its first
        // comma. The text after this comma is the display title; the text before it holds the
        // duration and the attributes.
        val secondCommaIndex = mPlaylistEntry.indexOf(",", loopReminder)

        var nameWithExtra2 = (mPlaylistEntry.substring(secondCommaIndex + 1))//full name


        var startIdx = 0
        var endIdx = nameWithExtra2.length - 1
        var started = false

        while (startIdx <= endIdx) {
            val ch = nameWithExtra2[if (!started) startIdx else endIdx].let { it.code <= 32 } // space or control character
            if (!started) {
                if (!ch) started = true else startIdx++
            } else {
                if (!ch) break
                endIdx-- // shrink from end
            }
        }

        val nameWithExtra = nameWithExtra2
            .subSequence(startIdx, endIdx + 1)// strip
            .toString()

        hashMap.title = nameWithExtra
        val durationParams = mPlaylistEntry.substring(0, secondCommaIndex)
        // The duration is the text up to the first space, e.g. "-1" in -1 tvg-id="n1", or the
        // whole prefix when there is no space.
        val endDurationIndex = durationParams.indexOf(" ")
        val durationStart = durationParams.length
        val endDuration = if (endDurationIndex == -1) durationStart else endDurationIndex
        val duration = durationParams.substring(0, endDuration)

        var dStart = 0
        var dEnd = duration.length - 1
        var dStarted = false

        while (dStart <= dEnd) {
            val ch = duration[if (!dStarted) dStart else dEnd].let { it.code <= 32 } // space or control character
            if (!dStarted) {
                if (!ch) dStarted = true else dStart++
            } else {
                if (!ch) break
                dEnd--
            }
        }

        val nameWithExtra3 = duration.subSequence(dStart, dEnd + 1).toString()


        hashMap.duration = nameWithExtra3

        // Attributes are read only when something follows that space. Otherwise tvgId, tvgName,
        // tvgLogo and groupTitle all stay null, even though a title was found.
        if (endDuration + 1 < durationStart) {
            val otherParams = durationParams.substring(endDuration + 1)


            var oStart = 0
            var oEnd = otherParams.length - 1
            var oStarted = false

            while (oStart <= oEnd) {
                val ch =
                    otherParams[if (!oStarted) oStart else oEnd].let { it.code <= 32 } // space or control character
                if (!oStarted) {
                    if (!ch) oStarted = true else oStart++
                } else {
                    if (!ch) break
                    oEnd--
                }
            }

            val finalValue = otherParams.subSequence(oStart, oEnd + 1).toString()
            hashMap.tvgId = extractAttribute(finalValue, "tvg-id")
            // tvg-name wins whenever the key is present, even with an empty value. Otherwise the
            // text after the line's last comma is used, e.g. "News HD"; a title with several
            // commas keeps only its last part.
            hashMap.tvgName = if (extractAttribute(finalValue, "tvg-name") == null) if (title != null && !title.equals(
                    "",
                    ignoreCase = true
                )
            ) title.replace(",", "") else null else extractAttribute(
                finalValue, "tvg-name"
            )
            hashMap.tvgLogo = extractAttribute(
                finalValue,
                "tvg-logo"
            )
            // U+FFFD is the replacement character the UTF-8 reader inserts for undecodable bytes;
            // removing it keeps those marks out of group titles.
            hashMap.groupTitle = extractAttribute(finalValue, "group-title")?.replace(
                "" + 0xFFFD.toChar(), ""
            )
        }
        return hashMap
    }

    fun extractAttribute(mStr: String, key: String): String? {
        if (mStr.contains(key)) {
            var temp = mStr.substring(mStr.indexOf(key) + key.length + 1 + 1)
            temp = temp.substring(0, temp.indexOf("\""))

            val extracted = temp.replace("\"", "")

            // strip leading and trailing whitespace (ASCII <= ' ')
            var sStart = 0
            var sEnd = extracted.length - 1
            var sStarted = false

            while (sStart <= sEnd) {
                val ch = extracted[if (!sStarted) sStart else sEnd].let { it.code <= 32 } // space or control character
                if (!sStarted) {
                    if (!ch) sStarted = true else sStart++
                } else {
                    if (!ch) break
                    sEnd--
                }
            }


            return extracted
                .subSequence(sStart, sEnd + 1)// strip
                .toString()
        }
        return null
    }

    /**
     * Reads the text in 8192-char chunks and passes it to insertLiveBatch in pieces of about 8
     * MiB, each cut just before the last "#EXTINF:" seen, so no entry is split between batches.
     * Returns the sum of the rows each batch reported.
     */
    suspend fun readLiveChannels(
        database: PSDatabase,
        inputStream: InputStream,
        connectionId: Long,
        favourites: ArrayList<String>,
        parental: ArrayList<String>,
        archive: ArrayList<String>,
        channelArchive: ArrayList<String>
    ): Int {

        var count = 0
        try {

            var sb = StringBuffer()
            // Live numbering restarts at 1 on each live read. The VOD and series readers do not
            // reset the counter and continue from the value left here.
            channelCounter = 0L
            val CHUNK_SIZE = 8192
            val BATCH_BYTES = 8 * 1_048_576 // 8 MiB

            val cbuf = CharArray(CHUNK_SIZE)
            val isr =
                InputStreamReader(
                    inputStream,
                    StandardCharsets.UTF_8
                )
            var bytesRead = 0
            while (true) {
                var n = isr.read(cbuf, 0, cbuf.size) // char count
                if (n == -1) {
                    count += insertLiveBatch(
                        database,
                        sb.toString(),
                        connectionId,
                        favourites,
                        parental,
                        archive,
                        channelArchive
                    )
                    break
                }
                bytesRead += n;
                sb.append(String(cbuf, 0, n))

                // bytesRead counts characters, because read returns a char count. After each cut
                // it restarts at the length of the carried-over text, so the next batch fires when
                // the buffer again reaches 8,388,608 characters.
                if (bytesRead >= BATCH_BYTES) {
                    // Cutting at the last marker keeps the final, possibly incomplete, entry in
                    // the buffer, so the text before it holds only whole entries.
                    val start = sb.lastIndexOf("#EXTINF:")
                    count += insertLiveBatch(
                        database,
                        sb.substring(0, start),
                        connectionId,
                        favourites,
                        parental,
                        archive,
                        channelArchive
                    )
                    // keep the unfinished entry for the next batch
                    sb = StringBuffer(sb.substring(start))
                    bytesRead = sb.length
                }
            }

            // The stream is closed only when reading ends normally; an IOException from close is
            // ignored.
            try {
                inputStream.close()
            } catch (e: IOException) {
            }
        } catch (e: Exception) {
            // a failed read or batch ends the import with the count so far
        }
        return count
    }

    /**
     * Uses the same chunked batching as readLiveChannels, for movies (isVOD true) or series
     * (false). channelCounter is left as it is, so rows are numbered after the last row stored
     * before.
     */
    suspend fun readVodStreams(
        database: PSDatabase,
        inputStream: InputStream,
        connectionId: Long,
        favourites: ArrayList<String>,
        parental: ArrayList<String>,
        archive: ArrayList<String>,
        isVOD: Boolean = true
    ): Int {

        var count: Int = 0

        try {
            var sb = StringBuffer()

            val CHUNK_SIZE = 8192
            val BATCH_BYTES = 8 * 1_048_576 // 8 MiB

            val cbuf = CharArray(CHUNK_SIZE)
            val isr =
                InputStreamReader(
                    inputStream,
                    StandardCharsets.UTF_8
                )
            var bytesRead = 0
            while (true) {
                var n = isr.read(cbuf, 0, cbuf.size) // char count
                if (n == -1) {
                    val s = sb.toString()
                    // At end of stream the whole remaining buffer, possibly empty, goes to the
                    // chosen inserter.
                    if (isVOD) {
                        count += insertVodBatch(
                            database,
                            s,
                            connectionId,
                            favourites,
                            parental,
                            archive
                        )
                    } else {
                        count += insertSeriesBatch(
                            database,
                            s,
                            connectionId,
                            favourites,
                            parental,
                            archive
                        )
                    }
                    break
                }
                bytesRead += n;
                sb.append(String(cbuf, 0, n))

                if (bytesRead >= BATCH_BYTES) {

                    val start = sb.lastIndexOf("#EXTINF:")
                    if (isVOD)
                        count +=
                            insertVodBatch(
                                database,
                                sb.substring(0, start),
                                connectionId,
                                favourites,
                                parental,
                                archive
                            )
                    else {
                        count += insertSeriesBatch(
                            database,
                            sb.substring(0, start),
                            connectionId,
                            favourites,
                            parental,
                            archive
                        )

                    }
                    // keep the unfinished entry for the next batch
                    sb = StringBuffer(sb.substring(start))

                    bytesRead = sb.length
                }
            }

            try {
                inputStream.close()
            } catch (e: IOException) {
            }

        } catch (e: Exception) {
            // a failed read or batch ends the import with the count so far
        }
        return count
    }


    /**
     * Stores the movie entries in one piece of text and returns how many rows it built. A piece is
     * skipped when it is the "#EXTM3U" header, fails PlaylistLineFilter.isValid, cannot be parsed
     * or has a null or blank URL; skipped pieces neither count nor advance channelCounter.
     */
    suspend fun insertVodBatch(
        database: PSDatabase,
        channelData: String,
        connectionId: Long,
        favourites: ArrayList<String>,
        parental: ArrayList<String>,
        archive: ArrayList<String>
    ): Int {
        var correctParsingCount = 0
        val BATCH_INSERT_SIZE = 5000
        val batch = ArrayList<VodModel>()


        // Text from the readers starts with a marker, so the split yields an empty first piece. If
        // that piece passes the filter, parseEntry throws on it and runCatching skips it.
        val tempInput = Pattern.compile("#EXTINF:").split(channelData)

        for (vodEntry in tempInput) {
            if (!vodEntry.startsWith("#EXTM3U")) {
                if (!PlaylistLineFilter.isValid(vodEntry)) {
                    continue
                }
                val parsedData = runCatching { parseEntry(vodEntry) }.getOrNull() ?: continue
                val movie =
                    VodModel()

                if (!StringUtils5.isNullOrBlankValue(parsedData.url)) {
                    movie.connectionId = connectionId
                    movie.stream_type = "VOD"
                    channelCounter++
                    movie.num = channelCounter
                    val title = parsedData.title
                    // A title that is null, empty or the text "null" gives "Movie N" with the
                    // current counter, e.g. "Movie 121".
                    if (title.isNullOrEmpty() || title.equals(
                            "null",
                            ignoreCase = true
                        )
                    ) movie.name = "Movie $channelCounter"
                    else movie.name = title
                    movie.stream_id =
                        parsedData.url
                    movie.stream_icon =
                        parsedData.tvgLogo
                    val currentTimeInMillis =
                        System.currentTimeMillis()
                    // added is the import time as formatted by DateFormatter, not a date read from
                    // the playlist.
                    movie.added = DateFormatter.format(currentTimeInMillis)
                    val groupTitle = parsedData.groupTitle
                    if (groupTitle.isNullOrEmpty() || groupTitle.equals(
                            "null",
                            ignoreCase = true
                        )
                    ) movie.category_name = "Unknown"
                    else movie.category_name =
                        groupTitle
                    val groupTitle2 =
                        parsedData.groupTitle
                    if (groupTitle2.isNullOrEmpty() || groupTitle2.equals(
                            "null",
                            ignoreCase = true
                        )
                    ) movie.category_id = "Unknown"
                    else movie.category_id =
                        groupTitle2
                    // The extension is not read from the URL; every movie gets "mp4".
                    movie.container_extension = "mp4"

                    // Flags use names saved before the old rows were deleted: favourite and
                    // parental_control by movie name, archive by category name. An empty list
                    // gives false.
                    movie.favourite =
                        if (favourites.size > 0) favourites.contains(
                            movie.name
                        ) else false
                    movie.parental_control =
                        if (parental.size > 0) parental.contains(
                            movie.name
                        ) else false
                    movie.archive =
                        if (archive.size > 0) archive.contains(
                            movie.category_name
                        ) else false
                    correctParsingCount++
                    batch.add(movie)

                    // Every 5000 rows the batch is sent through channelSender and cleared, which
                    // caps how many models are held at once.
                    if (batch.size >= BATCH_INSERT_SIZE) {
                        val dao = database.channelSender()
                        dao.send(batch)

                        batch.clear()
                    }
                }
            }
        }

        // This final send runs even when the batch is empty, e.g. for a piece with no valid
        // entries.
        val dao = database.channelSender()
        dao.send(batch)

        batch.clear()
        return correctParsingCount
    }

    /**
     * Live counterpart of insertVodBatch, building rows with toLiveChannel and inserting them
     * through liveChannelDao. Each entry has its own try and the split has an outer one, so the
     * final insert below runs whatever failed.
     */
    suspend fun insertLiveBatch(
        database: PSDatabase,
        channelData: String,
        connectionId: Long,
        favourites: ArrayList<String>,
        parental: ArrayList<String>,
        archive: ArrayList<String>,
        channelArchive: ArrayList<String>
    ): Int {

        var correctParsingCount: Int = 0
        val BATCH_INSERT_SIZE = 5000
        val batch = ArrayList<LiveChannelModel>()

        try {
            val tempInput = Pattern.compile("#EXTINF:").split(channelData)

            for (vodEntry in tempInput) {

                // A per-entry catch logs and skips a malformed entry, so one bad line does not
                // stop the batch. The VOD and series inserters likewise skip an entry that fails
                // to parse.
                try {
                    if (vodEntry.startsWith("#EXTM3U")) {
                        continue
                    }

                    if (!PlaylistLineFilter.isValid(vodEntry)) {
                        continue
                    }

                    val parsedData = parseEntry(vodEntry)

                    // Entries whose URL is blank are neither counted nor stored.
                    if (StringUtils5.isNullOrBlankValue(parsedData.url)) {
                        continue
                    }
                    correctParsingCount++
                    val cm =
                        toLiveChannel(
                            parsedData,
                            connectionId,
                            favourites,
                            parental,
                            archive,
                            channelArchive
                        )
                    batch.add(cm)
                    // Every 5000 rows go to liveChannelDao in one insert. An exception from that
                    // insert is caught by the per-entry catch, the same way as a parse error.
                    if (batch.size >= BATCH_INSERT_SIZE) {
                        val dao = database.liveChannelDao()
                        dao.insert(batch)

                        batch.clear()
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The remainder, possibly an empty list, is inserted after the loop.
        val dao = database.liveChannelDao()
        dao.insert(batch)

        batch.clear()
        return correctParsingCount
    }

    /**
     * Series counterpart of insertVodBatch: the URL becomes series_id, the logo becomes backdrop,
     * the import time becomes last_modified, and a missing title gives "Show N". Rows go to
     * seriesDatabase() in groups of 5000, and the number of rows built is returned.
     */
    suspend fun insertSeriesBatch(
        database: PSDatabase,
        channelData: String,
        connectionId: Long,
        favourites: ArrayList<String>,
        parental: ArrayList<String>,
        archive: ArrayList<String>
    ): Int {
        var correctParsingCount = 0
        val BATCH_INSERT_SIZE = 5000
        val batch = ArrayList<SeriesModel>()

        val tempInput = Pattern.compile("#EXTINF:").split(channelData)

        for (vodEntry in tempInput) {
            if (!vodEntry.startsWith("#EXTM3U")) {
                if (!PlaylistLineFilter.isValid(vodEntry)) {
                    continue
                }
                val mSeriesEntry = runCatching { parseEntry(vodEntry) }.getOrNull() ?: continue
                val series =
                    SeriesModel()

                if (!StringUtils5.isNullOrBlankValue(mSeriesEntry.url)) {
                    series.connectionId = connectionId
                    channelCounter++
                    series.num = channelCounter
                    val title = mSeriesEntry.title
                    if (title.isNullOrEmpty() || title.equals(
                            "null",
                            ignoreCase = true
                        )
                    ) series.name = "Show $channelCounter"
                    else series.name = title
                    series.series_id =
                        mSeriesEntry.url
                    series.backdrop =
                        mSeriesEntry.tvgLogo
                    val currentTimeInMillis =
                        System.currentTimeMillis()
                    series.last_modified =
                        DateFormatter.format(currentTimeInMillis)
                    val groupTitle = mSeriesEntry.groupTitle
                    if (groupTitle.isNullOrEmpty() || groupTitle.equals(
                            "null",
                            ignoreCase = true
                        )
                    ) series.category_name = "Unknown"
                    else series.category_name =
                        groupTitle
                    val groupTitle2 =
                        mSeriesEntry.groupTitle
                    if (groupTitle2.isNullOrEmpty() || groupTitle2.equals(
                            "null",
                            ignoreCase = true
                        )
                    ) series.category_id = "Unknown"
                    else series.category_id =
                        groupTitle2
                    // As for movies, favourite and parental_control match the series name, and
                    // archive matches the category name.
                    series.favourite =
                        if (favourites.isNotEmpty()) favourites.contains(
                            series.name
                        ) else false
                    series.parental_control =
                        if (parental.isNotEmpty()) parental.contains(
                            series.name
                        ) else false
                    series.archive =
                        if (archive.isNotEmpty()) archive.contains(
                            series.category_name
                        ) else false
                    correctParsingCount++
                    batch.add(series)

                    if (batch.size >= BATCH_INSERT_SIZE) {
                        val dao = database.seriesDatabase()
                        dao.insert(batch)
                        batch.clear()
                    }
                }
            }
        }

        // The final insert runs even when no row was built in this piece.
        val dao = database.seriesDatabase()
        dao.insert(batch)

        batch.clear()
        return correctParsingCount
    }

}
