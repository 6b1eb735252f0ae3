/*
 * Refreshes the stored categories of one stream type for the session user from a response, then
 * starts a portal login. The rows already stored in both category DAOs go to CategoryParser along
 * with the raw json. A non-null result replaces the first DAO's rows for that user and type and is
 * passed to the callback before the login step runs. A null result ends with one error report and
 * no login.
 */
package io.device.neun

import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.CategoryLoader(
    syncer: RequestExecutor,
    streamType: PSStreamType,
    json: Any,
    callback: SdkCallback,
    login: LoginConfig
) {
    val firstCats = syncer.db.categoryDao().getCategories(syncer.session.user.uid, streamType)
    val secondCats = syncer.db.categoryDao2().getCategories(syncer.session.user.uid, streamType)

    val result = CategoryParser.toCategoryModels(
        json, streamType, syncer.session.user.uid, firstCats, secondCats
    )

    if (result != null) {
        // The type's categories replace the ones stored before; the stream sync reads them back.
        syncer.db.categoryDao().deleteCategories(syncer.session.user.uid, streamType)
        // Only CategoryModel elements are stored, while the callback on the next line gets the
        // whole result list.
        syncer.db.categoryDao().insert(result.filterIsInstance<CategoryModel>())
        callback.onSdkCategory(result)

        // Log in when every credential is present, otherwise report the missing credentials
        val type = login.loginType
        val user = login.username
        val streamStr = login.streamType
        val pass = login.password
        val dns = login.dns
        val portalRequest = PortalRequest(callback, syncer, login)
        val loginResult = if (type != null && user != null && streamStr != null &&
            pass != null && dns != null) {
            portalRequest.login(
                portalType = type,
                username = user,
                streamType = streamStr,
                password = pass,
                dns = dns
            )
        } else null

        // loginResult is null whenever any of the five credential fields is null, so that case
        // always reaches this error report.
        if (loginResult == null) {
            callback.onSdkError(IllegalStateException("Do not forget to pass required credential"))
        }

    } else {
        callback.onSdkError(NullPointerException("Data parsing Exception"))
    }
}
