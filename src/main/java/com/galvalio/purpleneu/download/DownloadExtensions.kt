package com.galvalio.purpleneu.download

import com.tonyodev.fetch2.Download

// What the download list reads of a download, as AppData.startDownload queues it.

/** The stream type's name (VOD or SERIES). */
val Download.type: String get() = tag.orEmpty()

/** The movie's or the series' id. */
val Download.streamId: Int get() = group

/** Bytes in all, or so far while the size is unknown. */
val Download.size: Long get() = if (total >= 0) total else downloaded

val Download.filePath: String get() = file
