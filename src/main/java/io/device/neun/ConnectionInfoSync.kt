package io.device.neun

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSLoginType

/**
 * Extensions on [ConnectionDao] for smart insert-or-update and server-based sync.
 *
 * They compose the dao's individual suspend methods.
 */

// ── Smart insert or update ──────────────────────────────────────────────

/**
 * Inserts [model] if no row with matching (type, playlistName, domainUrl, password, username)
 * exists. Otherwise updates the existing row in-place, preserving its uid and profileColor.
 *
 * @return the new row id, or -1 if updated
 */
suspend fun ConnectionDao.upsertByFields(model: ConnectionInfoModel): Long {
    val existing = queryByFields(
        model.type,
        model.playlistName,
        model.domainUrl,
        model.password,
        model.username
    )
    return if (existing == null){
        // New rows always start with the default color, whatever the model carried.
        model.profileColor = ColorDefaults.defaultColor()
        insert(model)
    }else {
        // Taking the existing uid makes update() target that row instead of a new one.
        model.uid = existing.uid
        model.profileColor = existing.profileColor
        update(model)
        -1L
    }
}

/**
 * Inserts [model] or updates the row with the same playlist name.
 * Existing profileColor is kept when updating.
 *
 * @return the new row id, or -1 if updated
 */
suspend fun ConnectionDao.upsertByPlaylistName(model: ConnectionInfoModel): Long {
    // The name alone decides the match, so changed credentials overwrite the row.
    val existing = queryByPlaylistName(model.playlistName)
    return if (existing == null){
        model.profileColor = ColorDefaults.defaultColor()
        insert(model)
    }else {
        model.uid = existing.uid
        model.profileColor = existing.profileColor
        update(model)
        -1L
    }
}

// ── Upsert by fields (alternate entry point) ────────────────────────────

/**
 * @see upsertByFields
 */
suspend fun ConnectionDao.upsertByFieldsCached(model: ConnectionInfoModel): Long = upsertByFields(model)

// ── Server sync helpers ──────────────────────────────────────────────────

/**
 * Syncs local DB with server list by [loginType].
 * - Matching rows → updated in place (profileColor preserved)
 * - Local rows missing from server → deleted via [deleteById]
 * - New server rows → inserted with default color
 */
suspend fun ConnectionDao.syncByLoginType(serverList: List<ConnectionInfoModel>, loginType: PSLoginType?) {
    // Shallow copy: removing matched entries leaves the caller's list intact, but the server
    // objects inside are shared and get their uid and profileColor overwritten below.
    val remaining = ArrayList(serverList)
    // A null query result means no local rows, so every server entry is inserted.
    queryByLoginType(loginType)?.forEach { local ->
        val match = remaining.find {
            it.type == local.type &&
                    it.playlistName == local.playlistName &&
                    it.domainUrl == local.domainUrl &&
                    it.username == local.username &&
                    it.password == local.password
        }
        if (match != null) {
            match.uid = local.uid
            match.profileColor = local.profileColor
            match.isDeletedFromServer = false
            update(match)
            // Consuming the match means one server entry pairs with at most one local row; a
            // duplicate local row finds no match and is deleted.
            remaining.remove(match)
        } else {
            deleteById(local.uid)
        }
    }
    // What is left has no local counterpart; any color the server sent is replaced by the default.
    remaining.forEach { model ->
        model.profileColor = ColorDefaults.defaultColor()
        insert(model)
    }
}

/**
 * Syncs local DB against a server list queried by [loginCode].
 *
 * @see syncByLoginType for similar logic
 */
suspend fun ConnectionDao.syncByLoginCode(serverList: List<ConnectionInfoModel>, loginCode: String?) {
    val remaining = ArrayList(serverList)
    queryByLoginCode(loginCode)?.forEach { local ->
        val match = remaining.find {
            it.type == local.type &&
                    it.playlistName == local.playlistName &&
                    it.domainUrl == local.domainUrl &&
                    it.username == local.username &&
                    it.password == local.password
        }
        if (match != null) {
            match.uid = local.uid
            match.profileColor = local.profileColor
            match.isDeletedFromServer = false
            update(match)
            remaining.remove(match)
        } else {
            deleteById(local.uid)
        }
    }
    remaining.forEach { model ->
        model.profileColor = ColorDefaults.defaultColor()
        insert(model)
    }
}

/**
 * Syncs local DB against a server list queried by [loginCode],
 * matching rows by type and playlistId.
 * Deletes local rows for [loginCode] that are not in [serverList].
 */
suspend fun ConnectionDao.syncByPlaylistId(serverList: List<ConnectionInfoModel>, loginCode: String?) {
    val remaining = ArrayList(serverList)
    queryByLoginCode(loginCode)?.forEach { local ->
        val match = remaining.find {
            // Only type and playlistId identify a row here, so changed credentials or a renamed
            // playlist update the existing row instead of deleting and reinserting it.
            it.type == local.type && it.playlistId == local.playlistId
        }
        if (match != null) {
            match.uid = local.uid
            match.profileColor = local.profileColor
            match.isDeletedFromServer = false
            update(match)
            remaining.remove(match)
        } else {
            deleteById(local.uid)
        }
    }
    remaining.forEach { model ->
        model.profileColor = ColorDefaults.defaultColor()
        insert(model)
    }
}
